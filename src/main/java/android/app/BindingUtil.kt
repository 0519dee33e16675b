package android.app

import io.reactivex.Scheduler
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.functions.Function

/** Static helpers the app reaches under one name. */
object BindingUtil {
    /** Chooses the main-thread scheduler: given the default, it returns the scheduler to use. */
    var schedulerFactory: Mapper<Any, Any>? = null
        set(value) {
            field = value
            RxAndroidPlugins.setMainThreadSchedulerHandler(
                value?.let { f -> Function<Scheduler, Scheduler> { (f.apply(it) as SchedulerSource).scheduler } }
            )
        }
}
