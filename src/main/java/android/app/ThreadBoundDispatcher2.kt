/*
 * Coroutine tied to a given thread. When it completes on another thread, it unparks that thread.
 * It also asks for InterruptedException to be rethrown.
 */
package android.app

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class ThreadBoundDispatcher2<T>(context: CoroutineContext, val thread: Thread, val job: TaskEventLoop?) :
    CoroutineBase<T>(context, true, true) {

    override val shouldRethrowInterruptedException: Boolean
        get() = true

    override fun afterCompletionInternal(state: Any?) {
        if (Thread.currentThread() != thread)
            LockSupport.unpark(thread)
    }
}
