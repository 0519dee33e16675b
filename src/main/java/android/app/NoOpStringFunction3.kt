package android.app

/**
 * A single shared instance that ignores its string argument.
 */
object NoOpStringFunction : (String) -> Unit {
    override fun invoke(p1: String) {

    }

}
