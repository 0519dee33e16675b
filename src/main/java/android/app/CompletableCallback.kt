package android.app

import io.reactivex.observers.DisposableCompletableObserver

/** What a call that answers no body reports to: onStart when it starts, onComplete or onError. */
abstract class CompletableCallback : DisposableCompletableObserver() {
    /** A further start hook some callbacks name. */
    open fun onSubscribed() {}
}
