/*
 * Threads a value through the steps in order, applying only those whose check accepts the current
 * value.
 */
package android.app

class ChainRunner(private val steps: List<SuspendableStep<Any?>>,
                  private val actions : MutableList<suspend () -> Unit>) : suspend (Any?) -> Any? {

    override suspend fun invoke(input : Any?): Any? {
        var before = input
        steps.forEach { step ->
            if (step.check(before)) {
                // Added before the step runs, so it stays queued even if the step throws.
                actions.add(ChainRecorder(step))
                before = step(before)
            }
        }
        return before
    }

}
