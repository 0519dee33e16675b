package android.app

import java.util.concurrent.atomic.AtomicReference

abstract class DisposableObserverBase : StreamObserver, ClickDisposable {
    val upstream = AtomicReference<ClickDisposable>()

    override fun onSubscribe(disposable: ClickDisposable?) {
        // onSubscribed runs only when setOnce returns true.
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
