/*
 * Adapts LoginRequestMapper's mapLogin to the Mapper interface, turning a LoginResponse into an
 * AuthToken.
 */
package android.app

class MapperFunction7(private val converter: LoginRequestMapper) : Mapper<LoginResponse, AuthToken> {
    override fun apply(response: LoginResponse): AuthToken {
        return converter.mapLogin(response)
    }
}
