/*
 * When invoked, ignores the cause, passes the stored handler and value to catchUndeliveredElement,
 * and hands any exception it returns to handleException with the stored context.
 */
package android.app

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class UndeliveredElementCallback(
        val onCancellation: Function1<Any?, Unit>,
        val value: Any?,
        val context: CoroutineContext
) : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(cause: Throwable) {
        val e = BindingUtil.catchUndeliveredElement(onCancellation, value, null)
        if (e != null) {
            BindingUtil.handleException(context, e)
        }
    }
}
