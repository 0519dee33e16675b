package android.app

/**
 * Stateless callback that discards the string it receives.
 */
object IgnoreStringAction6 : (String) -> Unit {
    override fun invoke(it: String) {
        // The value is ignored.
    }
}
