package android.app

/**
 * Adapts LoginRequestMapper.mapLogin to the Mapper interface so it can be passed along.
 */
class MapperFunction7(private val converter: LoginRequestMapper) : Mapper {
    override fun apply(response: LoginResponse): LoginResult {
        return converter.mapLogin(response)
    }
}
