package android.app

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

/** A disposable whose onDispose() runs once, on the main thread (as RxAndroid's). disposed tells whether it ran. */
abstract class MainThreadDisposable : Disposable {
    val disposed = AtomicBoolean()

    override fun isDisposed(): Boolean = disposed.get()

    override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) onDispose()
            else AndroidSchedulers.mainThread().scheduleDirect { onDispose() }
        }
    }

    protected abstract fun onDispose()
}
