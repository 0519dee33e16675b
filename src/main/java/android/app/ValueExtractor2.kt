package android.app

/**
 * Maps an [OpenIdResponse] to its active link.
 */
object ValueExtractor2 : Mapper<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        // Same mapping as ValueExtractor; any non-OpenIdResponse or null input fails the cast.
        return (t as OpenIdResponse).activeLink
    }
}
