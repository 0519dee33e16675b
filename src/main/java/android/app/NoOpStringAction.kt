package android.app

/**
 * Shared callback that accepts a string and ignores it.
 */
object NoOpStringAction : (String) -> Unit {
    override operator fun invoke(input: String) { }
}
