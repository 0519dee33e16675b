/*
 * Keeps the upstream Disposable in an atomic reference set through CommonUtils.setOnce. Subclasses
 * get onSubscribed only when that call returns true, and dispose hands the same reference to
 * DisposableUtils.
 */
package android.app

import java.util.concurrent.atomic.AtomicReference
import io.reactivex.disposables.Disposable

abstract class DisposableObserverBase : StreamObserver, Disposable {
    val upstream = AtomicReference<Disposable>()

    override fun onSubscribe(disposable: Disposable?) {
        if (CommonUtils.setOnce(upstream, disposable, javaClass)) {
            onSubscribed()
        }
    }

    open fun onSubscribed() {}

    open fun onStart() {}

    override fun dispose() {
        DisposableUtils.dispose(upstream)
    }
}
