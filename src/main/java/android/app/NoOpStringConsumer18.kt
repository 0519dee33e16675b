/*
 * A single string callback that ignores its argument and returns Unit.
 */
package android.app

object NoOpStringConsumer18 : (String) -> Unit {
    override fun invoke(t: String) = Unit
}
