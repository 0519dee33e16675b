/*
 * Base for use cases that build a stream from parameters, subscribe on the dispatcher's execution
 * scheduler, deliver on its post-execution scheduler and keep each subscription in the inherited
 * events collection.
 */
package android.app

abstract class SingleUseCase<in Params, T>(
    private val scheduler: ThreadDispatcher
) : BaseViewModel2() {

    abstract fun buildUseCase(params: Params): ClickObservable<T>

    fun <O : AbstractStateHolder<T>> execute(params: Params, observer: O) {
        try {
            val singleObservable = this.buildUseCase(params)
                .subscribeOn(scheduler.executionScheduler())
                .observeOn(scheduler.postExecutionScheduler())
                .doOnTerminate(ObserverDisposeAction(observer))
                .doOnError(ErrorConsumer2(this))

            val disposable = singleObservable.subscribeWith(observer)
            super.events.add(disposable)
        } catch (e: Exception) {
            // An exception thrown while building or wiring the stream goes to the observer's
            // onError instead of propagating.
            observer.onError(e)
        }
    }
}
