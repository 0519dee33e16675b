package android.app

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** RxAndroid's main-thread scheduler under the app's name. */
object MainThreadSchedulers {
    val MAIN_THREAD: Scheduler
        get() = AndroidSchedulers.mainThread()

    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
