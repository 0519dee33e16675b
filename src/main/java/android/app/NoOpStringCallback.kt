package android.app

/**
 * A shared callback that accepts a string and does nothing with it.
 */
object NoOpStringCallback: (String) -> Unit {
    override fun invoke(value: String) {

    }
}
