package android.app

/**
 * String callback that ignores its argument.
 */
object UnitStringLambda : (String) -> Unit {
    /**
     * Accepts any code, including an empty one, and does nothing.
     */
    override fun invoke(code: String) {
    }
}
