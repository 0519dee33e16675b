/*
 * Wraps a step as a no-argument suspend action that runs the step's finish call.
 */
package android.app

class ChainRecorder(private val step : SuspendableStep<Any?>) : suspend () -> Unit {

    override suspend fun invoke() {
        step.finish()
    }
}
