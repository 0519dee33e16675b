package android.app

/**
 * Shared stateless callback for places that need a string handler but take no action.
 */
object IgnoreStringCallback2 : (String) -> Unit {
    override fun invoke(it: String) {
        // The value is ignored.
    }
}
