/*
 * A shared string callback that ignores its argument.
 */
package android.app

object NoOpStringConsumer14 : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
