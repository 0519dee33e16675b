/*
 * Holds a failure cause with a handled flag that the companion's field updater can change
 * atomically across threads; isHandled reads that flag, and toString shows the runtime class name
 * with the cause.
 */
package android.app

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

import kotlin.jvm.JvmField

internal open class CompletedWithError(

    @JvmField
    val cause: Throwable,

    handled: Boolean = false
) {

    /**
     * 1 means handled and 0 means not; AtomicIntegerFieldUpdater needs a volatile Int field, and
     * renaming this field breaks the updater lookup at class load.
     */
    @Volatile private var _handled = if (handled) 1 else 0

    fun isHandled(): Boolean = _handled != 0

    override fun toString(): String =
        "${this::class.java.simpleName}[$cause]"

    companion object {
        // Atomic access to the _handled field, looked up by its name.
        @JvmField
        val handledUpdater: AtomicIntegerFieldUpdater<CompletedWithError> =
            AtomicIntegerFieldUpdater.newUpdater(CompletedWithError::class.java, "_handled")
    }
}
