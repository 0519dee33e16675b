/*
 * Casts an untyped input to LoginResponse and maps it to AuthToken, so any other input fails at
 * the cast.
 */
package android.app

class MapperFunction4(val mapper: LoginRequestMapper) : Mapper<Any?, AuthToken> {
        override fun map(it: Any?) = (it as LoginResponse).run {
            mapper.mapLogin(this)
        }
    }
