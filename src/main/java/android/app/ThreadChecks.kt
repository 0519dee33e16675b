package android.app

import android.os.Looper
import io.reactivex.disposables.Disposables

/** The click source's check: clicks are only observed on the main thread. */
object ThreadChecks {
    /** True on the main thread; otherwise the observer gets an error and false is returned. */
    fun checkMainThread(observer: ObserverSink<*>): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty())
            observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
            return false
        }
        return true
    }
}
