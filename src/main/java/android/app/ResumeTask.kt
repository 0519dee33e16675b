/*
 * Runnable that, when run, hands the dispatcher and Unit to the held continuation's
 * resumeDirectly.
 */
package android.app

class ResumeTask(private val dispatcher: TaskDispatcher, private val continuation: ResumableContinuation<Unit>) : Runnable {
    override fun run() {
        with(continuation) {
            resumeDirectly(dispatcher, Unit)
        }
    }
}
