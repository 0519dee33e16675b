package android.app

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver

/**
 * A use case whose call answers no body, typed by its parameters: run(params) builds the call,
 * invoking the use case with an observer runs it off the main thread and reports on the main
 * thread; a holds what runs (a.d() drops it).
 */
abstract class CompletableParamUseCase<P>(private val scheduler: ThreadDispatcher) {
    val a = Running()

    abstract fun run(params: P): Completable

    operator fun invoke(params: P, observer: DisposableCompletableObserver) {
        try {
            a.add(
                run(params).subscribeOn(scheduler.executionScheduler())
                    .observeOn(scheduler.postExecutionScheduler())
                    .subscribeWith(observer)
            )
        } catch (e: Exception) {
            observer.onError(e)
        }
    }

    /** The calls still running. */
    class Running {
        private val disposables = CompositeDisposable()

        fun add(observer: DisposableCompletableObserver) = disposables.add(observer)

        /** Disposes of what runs. */
        fun d() = disposables.clear()
    }
}
