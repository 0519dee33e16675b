package android.app

import com.valdenia.dsl.core.exception.DslException
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.Single

abstract class ObservableUseCase<in Params, T>(scheduler: ThreadDispatcher) : BaseViewModel() {

    /** The call to run; a use case overrides buildUseCase, buildUseCase2 or execute(params), whichever its shape. */
    @Throws(DslException::class)
    open fun buildUseCase(params: Params): Single<T> = buildUseCase2(params)

    open fun buildUseCase2(params: Params): Single<T> = execute(params)

    open fun execute(params: Params): Single<T> =
        throw UnsupportedOperationException("${javaClass.simpleName} builds no call")

    val scheduler: ThreadDispatcher = scheduler

    /** The calls running (events), under the name view models dispose of them by. */
    val disposables get() = events

    fun <O : DisposableSingleObserver<T>> execute(params: Params, observer: O) {
        // Any exception from building or subscribing goes to observer.onError instead of being
        // thrown to the caller.
        try {

            val single = buildUseCase(params)
            val thread = scheduler.executionScheduler()
            single.subscribeOn(thread).observeOn(scheduler.postExecutionScheduler()).doOnError(ErrorConsumer(this)).subscribe(observer)

            events.add(observer)


        } catch (exception: Exception) {
            observer.onError(exception)
        }
    }
}
