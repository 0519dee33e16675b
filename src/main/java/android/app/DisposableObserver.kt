/*
 * Base stream observer that keeps its upstream Disposable in an atomic reference, which dispose()
 * clears through DisposableHelper.
 */
package android.app

import java.util.concurrent.atomic.AtomicReference
import io.reactivex.disposables.Disposable

abstract class DisposableObserver<T> : StreamObserver<T>, Disposable {

    val upstream = AtomicReference<Disposable?>()

    final override fun dispose() {
        DisposableHelper.dispose(upstream)
    }

    final override fun onSubscribe(disposable: Disposable) {
        // onStart runs only when BindingUtil.setOnce reports that this disposable was stored.
        if (BindingUtil.setOnce(upstream, disposable, javaClass)) {
            onStart()
        }
    }

    open fun onStart() {

    }
}
