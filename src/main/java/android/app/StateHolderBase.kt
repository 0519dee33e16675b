package android.app

import io.reactivex.observers.DisposableObserver

/**
 * Observes a use case's stream of results: a() runs when it starts, then onNext for each result,
 * onError or onComplete at its end.
 */
abstract class StateHolderBase<T> : DisposableObserver<T>() {
    open fun a() {}

    override fun onStart() = a()
}
