/*
 * Calls remove on the given task node whether it is notified through onCancelled or invoke; the
 * cause is ignored in both.
 */
package android.app

internal class RemoveOnCancelHandler(
    private val job: TaskNode
) : AbstractDslBase() {
    override fun onCancelled(cause: Throwable?) {
        job.remove()
    }

    override fun invoke(cause: Throwable?) {
        job.remove()
    }

    override fun toString() = "RemoveOnCancel[$job]"
}
