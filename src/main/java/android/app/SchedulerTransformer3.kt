/*
 * Wraps a Single so it subscribes on the provider's IO scheduler and delivers on its main
 * scheduler. A null scheduler makes Objects.requireNonNull throw before any wrapping.
 */
package android.app

import java.util.Objects
import io.reactivex.Single

class SchedulerTransformer3(
    private val scheduling: SchedulerProvider
) : StreamTransformer {
    override fun transform(source: Single): RxSingleSource {
        val subscribeScheduler = scheduling.ioScheduler()
        Objects.requireNonNull(subscribeScheduler, "scheduler is null")
        val subscribed = SubscribeOnSingle(source, subscribeScheduler)
        val observeScheduler = scheduling.mainScheduler()
        Objects.requireNonNull(observeScheduler, "scheduler is null")
        return ObserveOnSingle(subscribed, observeScheduler)
    }
}
