/*
 * Shared singleton action that does nothing when invoked and returns Unit.
 */
package android.app

object NoOpAction6 : () -> Unit {
    override fun invoke() = Unit
}
