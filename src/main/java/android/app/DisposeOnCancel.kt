/*
 * Disposes the wrapped handle from both onCancel and invoke, so either callback path releases it.
 */
package android.app

private class DisposeOnCancel(
    private val disposable: DisposableHandle
) : AbstractEventBase() {
    override fun onCancel(cause: Throwable?) {
        disposable.dispose()
    }
    override fun invoke(e: Throwable?) {
        disposable.dispose()
    }
    override fun toString(): String = "DisposeOnCancel[$disposable]"
}
