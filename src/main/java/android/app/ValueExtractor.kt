package android.app

/**
 * Maps an [OpenIdResponse] to its active link.
 */
object ValueExtractor : Mapper<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        // Fails the cast unless the input is an OpenIdResponse; null input fails as well.
        return (t as OpenIdResponse).activeLink
    }
}
