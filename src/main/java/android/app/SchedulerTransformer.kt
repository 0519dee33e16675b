/*
 * Makes the upstream subscribe on the owner's io scheduler and deliver its results on the owner's
 * main scheduler.
 */
package android.app

class SchedulerTransformer(private val owner: SchedulerProvider) :
        FlowableTransformer {

    override fun apply(upstream: ClickObservable): ObservableSource {
        return upstream
                .subscribeOn(owner.ioScheduler())
                .observeOn(owner.mainScheduler())
    }
}
