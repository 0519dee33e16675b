package android.app

import io.reactivex.observers.DisposableSingleObserver

/**
 * Observes one use-case result. Subclasses supply onStart, onError and either onSuccess or onNext:
 * a success is handed to onNext unless onSuccess is overridden.
 */
abstract class BaseObserver<T> : DisposableSingleObserver<T>() {
    open fun onNext(response: T) {}

    override fun onSuccess(response: T & Any) = onNext(response)
}
