package android.app

/**
 * Shared no-op handler for callbacks that take a String; the argument is ignored.
 */
object EmptyStringCallback2 : (String) -> Unit {

    override fun invoke(it: String) {
        // Empty callback - do nothing
    }

}
