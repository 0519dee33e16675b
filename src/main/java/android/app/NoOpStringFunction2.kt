package android.app

/**
 * A single shared (String) -> Unit that discards its argument.
 */
object NoOpStringFunction : Function1<String, Unit> {
    override fun invoke(p1: String) {

    }
}
