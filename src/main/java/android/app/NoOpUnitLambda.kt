/*
 * Single shared no-argument callback that does nothing, for places that require a handler.
 */
package android.app

object NoOpUnitLambda : (() -> Unit) {
    override fun invoke() = Unit

}
