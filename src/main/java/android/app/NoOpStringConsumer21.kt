/*
 * A string callback that ignores its argument and does nothing.
 */
package android.app

object NoOpStringConsumer21 : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
