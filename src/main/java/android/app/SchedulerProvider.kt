/*
 * Supplies schedulers and transformer factories. mainScheduler returns the Android main-thread
 * scheduler and ioScheduler returns wt5.b. Each of the three create methods returns a transformer
 * built around this provider.
 */
package android.app

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Allows providing different types of schedulers.
 */
class SchedulerProvider : FlowFactory {

    fun mainScheduler(): yi5 = AndroidSchedulers.mainThread()

    fun ioScheduler(): yi5 = wt5.b
    override fun <T : Any?> createChannelTransformer(): wi5<T, T> {
        return SchedulerTransformer(this)
    }

    override fun <T : Any?> createFlowTransformer(): cj5<T, T> {
        return SchedulerTransformer3(this)
    }

    override fun createScheduler(): SubcomponentFactory = SchedulerTransformer2(this)
}
