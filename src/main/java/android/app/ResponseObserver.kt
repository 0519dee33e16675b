package android.app

import io.reactivex.observers.DisposableSingleObserver

/**
 * A use case's result callback under the names the loan view models use: onRequestStart() when
 * the call starts, then onSuccess() or onError().
 */
abstract class ResponseObserver<T> : DisposableSingleObserver<T>() {
    override fun onStart() = onRequestStart()

    open fun onRequestStart() {}
}
