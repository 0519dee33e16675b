/*
 * Null-checks the owner's IO scheduler, then passes the upstream and that scheduler to kl5. It
 * then null-checks the main scheduler and passes the kl5 result and that scheduler to il5. A null
 * scheduler fails with "scheduler is null".
 */
package android.app

import java.util.Objects

class SchedulerTransformer2(private val owner: SchedulerProvider) : ii5 {

    override fun a(upstream: fi5): hi5 {
        val ioScheduler = owner.ioScheduler()
        Objects.requireNonNull(ioScheduler, "scheduler is null")
        val subscribed = kl5(upstream, ioScheduler)
        val mainScheduler = owner.mainScheduler()
        Objects.requireNonNull(mainScheduler, "scheduler is null")
        return il5(subscribed, mainScheduler)
    }
}
