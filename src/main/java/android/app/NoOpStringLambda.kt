package android.app

/**
 * Shared callback that ignores its string argument. One instance serves every caller.
 */
object NoOpStringLambda : (String) -> Unit {
    override fun invoke(it: String) {
    }

}
