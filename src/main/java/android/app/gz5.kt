/*
 * Caps how many copies of itself run at once on an underlying dispatcher. dispatch queues each
 * block and, while fewer than parallelism workers run, counts a new worker under the lock and
 * hands this runnable to that dispatcher. run drains the queue, rechecks for work under the lock
 * before exiting, and after 16 tasks re-dispatches itself to yield. Delays go to the dispatcher if
 * it can delay, otherwise to the main fallback.
 */
package android.app

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class gz5(
    val dispatcher: ContinuationInterceptorBase, // 底层分发器
    val parallelism: Int // 提供的并行级别
) : ContinuationInterceptorBase(), Runnable, Delayer {

    // 可以延迟的分发器，否则使用备用的延迟实现
    val delegate = dispatcher as? Delayer ?: CoroutineDispatchers.main
    val queue = LockFreeQueue<Runnable>(false) // 待运行的队列
    val lock: Any = Any() // 同步

    @Volatile
    private var runningWorkers = 0 // 正在运行工作线程的数量

    // 该方法在需要时由底层分发器调度
    override fun run() {
        var fairnessCounter = 0 // 公平计数器
        while (true) {
            val task = queue.poll()
            if (task != null) {
                try {
                    task.run() // 尝试运行任务
                } catch (e: Throwable) {
                    // A failing task is passed to tu4.E and the loop continues.
                    tu4.E(EmptyCoroutineContext, e)
                }
            } else { // Task是空的
                // 睡眠
                synchronized(lock) {
                    --runningWorkers
                    // Checking under the lock after decrementing means a block offered meanwhile
                    // is either seen here or finds a free slot in dispatch.
                    if (queue.size() == 0) {
                        return
                    }
                    runningWorkers++
                }
                fairnessCounter = 0
                continue
            }

            // 每运行16个任务后让出底层分发器
            if (++fairnessCounter >= 16 && dispatcher.isDispatchNeeded(this)) {
                // 如果是需要的派发，则重新触发它
                dispatcher.dispatch(this, this)
                return
            }
        }
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.offer(block)

        if (runningWorkers < parallelism) {
            var start = 0 // 表明我们是否需要开始执行
            synchronized(lock) {
                // Rechecked under the lock so concurrent callers never exceed parallelism.
                if (runningWorkers < parallelism) {
                    start++
                    runningWorkers++
                }
            }
            if (start > 0) {
                // 把自己送给底层的分发器
                dispatcher.dispatch(this, this)
            }
        }
    }

    override fun delay(time: Long, continuation: ou5<Unit>) {
        delegate.delay(time, continuation)
    }
}
