package android.app

/**
 * A stateless handler for string callbacks where nothing should happen, so one shared object is
 * enough.
 */
object IgnoreStringLambda : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
