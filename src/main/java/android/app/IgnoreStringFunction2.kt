package android.app

/**
 * Use where a (String) -> Unit callback is required but nothing should happen.
 */
object IgnoreStringFunction : (String) -> Unit {
    override fun invoke(it: String) { /* Intentionally does nothing */ }
}
