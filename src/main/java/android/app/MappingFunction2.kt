/*
 * Casts a response to LoginResponse and maps it to AuthToken; any other type throws.
 */
package android.app

class MappingFunction2(private val mapper: LoginRequestMapper) : Transformer<Any, AuthToken> {
    override fun apply(response: Any) = mapper.mapLogin(response as LoginResponse)
}
