package android.app

import java.lang.reflect.Method
import java.util.concurrent.ScheduledThreadPoolExecutor

internal object RemoveOnCancelPolicy {

    /**
     * Looked up reflectively once. It is null when the runtime lacks the method, so callers must
     * check before invoking.
     */
    val removeOnCancelPolicy = try {
        ScheduledThreadPoolExecutor::class.java.getMethod(
            "setRemoveOnCancelPolicy", java.lang.Boolean.TYPE
        )
    } catch (ignored: Throwable) {
        // The method is not available on this runtime
        null
    }
}
