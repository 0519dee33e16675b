/*
 * Observer that runs secondaryAction when it starts and primaryAction once subscribed, ignoring
 * completion and errors.
 */
package android.app

class CallbackSubscriber(
    val primaryAction: () -> Unit,
    val secondaryAction: () -> Unit
) : DisposableObserverBase() {
    override fun onStart() {
        secondaryAction()
    }

    override fun onSubscribed() = primaryAction()
    override fun onComplete() = Unit
    override fun onError(e: Throwable) = Unit

}
