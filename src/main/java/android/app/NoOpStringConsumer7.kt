/*
 * A singleton function taking a String and doing nothing, for places that require a (String) ->
 * Unit.
 */
package android.app

object NoOpStringConsumer7 : (String) -> Unit {
    override fun invoke(it: String) {
        /* ignore */
    }
}
