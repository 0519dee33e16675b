package android.app

/**
 * A single shared no-op instance serves every caller.
 */
object EmptyUnitAction : () -> Unit {
    override fun invoke() {
        // Nothing to do
    }
}
