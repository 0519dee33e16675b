package android.app

/**
 * A shared callback that accepts a string and does nothing with it.
 * This callback ignores its string.
 * This no-op string callback discards the string it receives.
 */
object NoOpStringCallback: (String) -> Unit {
    override fun invoke(value: String) {

    }
}
