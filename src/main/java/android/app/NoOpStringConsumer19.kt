/*
 * String callback that ignores its argument and returns Unit.
 */
package android.app

object NoOpStringConsumer19 : (String) -> Unit {
    override fun invoke(v: String) = Unit
}
