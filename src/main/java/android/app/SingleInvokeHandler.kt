/*
 * Runs the wrapped callback at most once. invoke delegates to handle, which atomically changes
 * _invoked from 0 to 1, so only the first caller on any thread gets through.
 */
package android.app

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class SingleInvokeHandler(val handler: (Throwable?) -> Unit) :
    CancellingHandler() {

    @Volatile
    private var _invoked = 0

    override fun invoke(cause: Throwable?) = handle(cause)

    override fun handle(e: Throwable?) {
        // The handler runs at most once.
        if (!invokedUpdater.compareAndSet(this, 0, 1)) return

        handler.invoke(e)
    }

    companion object {
        /**
         * newUpdater looks up "_invoked" by name, so renaming that field makes class
         * initialization fail.
         */
        @JvmField
        val invokedUpdater: AtomicIntegerFieldUpdater<SingleInvokeHandler> = AtomicIntegerFieldUpdater.newUpdater(
            SingleInvokeHandler::class.java, "_invoked"
        )
    }
}
