/*
 * String callback that does nothing, for places that need a (String) -> Unit.
 */
package android.app

internal object NoOpStringConsumer2 : (String) -> Unit {
    override fun invoke(input: String) { }
}
