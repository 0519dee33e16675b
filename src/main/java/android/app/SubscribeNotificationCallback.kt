package android.app

import io.reactivex.observers.DisposableSingleObserver

/** The answer of the push subscription: logged, nothing else depends on it. */
class SubscribeNotificationCallback : DisposableSingleObserver<Boolean>() {
    override fun onSuccess(t: Boolean) {
        Logger2.log("Subscribed to push notifications")
    }

    override fun onError(e: Throwable) {
        Logger2.log("Push subscription failed: ${e.message}")
    }
}
