/*
 * An Executor whose execute and toString both throw NullPointerException without running the
 * block.
 */
package android.app

import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext

class vv5 : Executor {
    override fun execute(block: Runnable) {
        val context = EmptyCoroutineContext
        throw NullPointerException()
    }

    override fun toString(): String {
        throw NullPointerException()
    }
}
