/*
 * A job handle that can report the CancellationException it was cancelled with.
 */
package android.app

import java.util.concurrent.CancellationException

/**
 * Error-level deprecation makes any use of this interface a compile error.
 */
@Deprecated(message = "This is internal API and may be removed in the future releases", level = DeprecationLevel.ERROR)
interface InternalCancellable : JobHandle {
    fun getCancellationException(): CancellationException
}
