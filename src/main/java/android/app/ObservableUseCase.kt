package android.app

import com.valdenia.dsl.core.exception.DslException

abstract class ObservableUseCase<in Params, T>(scheduler: ThreadDispatcher) : BaseViewModel() {

    @Throws(DslException::class)
    abstract fun buildUseCase(params: Params): zi5<T>

    val scheduler: ThreadDispatcher = scheduler

    fun <O : BaseObserver<T>> execute(params: Params, observer: O) {
        // Any exception from building or subscribing goes to observer.onError instead of being
        // thrown to the caller.
        try {

            val single = buildUseCase(params)
            val thread = scheduler.executionScheduler()
            ds5(cs5(single.c(thread), ObserverRunnable(observer)), ErrorConsumer(this)).b(observer)

            events.c(observer)


        } catch (exception: Exception) {
            observer.onError(exception)
        }
    }
}
