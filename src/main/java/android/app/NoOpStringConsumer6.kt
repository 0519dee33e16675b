/*
 * Public singleton string consumer that discards its input and has no effect.
 */
package android.app

object NoOpStringConsumer6 : (String) -> Unit
{
    override fun invoke(value: String) = Unit
}
