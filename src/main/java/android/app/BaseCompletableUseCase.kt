package android.app

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.Completable

/**
 * A use case whose call answers no body: execute(params) builds it, execute(params, observer) runs
 * it off the main thread and reports on the main thread; disposables holds what runs.
 */
abstract class BaseCompletableUseCase(private val scheduler: ThreadDispatcher) {
    val disposables = CompositeDisposable()

    abstract fun execute(params: Any): Completable

    fun execute(params: Any, observer: DisposableCompletableObserver) {
        try {
            disposables.add(
                execute(params).subscribeOn(scheduler.executionScheduler())
                    .observeOn(scheduler.postExecutionScheduler())
                    .subscribeWith(observer)
            )
        } catch (e: Exception) {
            observer.onError(e)
        }
    }
}
