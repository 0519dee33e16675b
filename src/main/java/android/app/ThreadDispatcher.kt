package android.app

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/** Where ObservableUseCase runs its calls: executionScheduler() for the work (IO), postExecutionScheduler() for the result (main thread). */
interface ThreadDispatcher {
    fun executionScheduler(): Scheduler = Schedulers.io()

    fun postExecutionScheduler(): Scheduler = AndroidSchedulers.mainThread()
}
