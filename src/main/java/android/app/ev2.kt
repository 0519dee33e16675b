package android.app

import io.reactivex.observers.DisposableSingleObserver

/** Observes one use-case result: a() when it starts, g() with the result, onError() on failure. */
abstract class ev2<T> : DisposableSingleObserver<T>() {
    open fun a() {}

    abstract fun g(response: T)

    override fun onStart() = a()

    override fun onSuccess(t: T & Any) = g(t)
}
