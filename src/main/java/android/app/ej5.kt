package android.app

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** RxAndroid's schedulers: a() is the main thread. */
object ej5 {
    fun a(): Scheduler = AndroidSchedulers.mainThread()
}
