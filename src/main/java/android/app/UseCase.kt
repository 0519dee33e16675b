package android.app

/**
 * Abstract class UseCase representing a use case
 */
abstract class UseCase<in Params>(val scheduler: FlowFactory) : BaseViewModel2() {
  /**
   * Builds an [Completable] which will be used when the current [UseCase] is executed.
   */
  abstract fun buildUseCase(params: Params): Completable

  /**
   * Executes the current use case.
   */
  fun <O : DisposableObserverBase> execute(
    params: Params,
    useCaseObserver: O
  ) {
    // A failure while building or subscribing is passed to the observer's onError instead of being
    // thrown to the caller.
    try {
      gl5(
        buildUseCase(params)
          .compose(scheduler.createComponent()),
        UseCaseObserverHandler(useCaseObserver)
      )
        .doOnError(UseCaseErrorConsumer(this))
        .subscribeWith(useCaseObserver)
      // This is skipped when subscribing throws.
      events.add(useCaseObserver)
    } catch (e: Exception) {
      useCaseObserver.onError(e)
    }

  }
}
