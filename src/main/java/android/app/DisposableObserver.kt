package android.app

import java.util.concurrent.atomic.AtomicReference

abstract class DisposableObserver<T> : StreamObserver<T>, ClickDisposable {

    val upstream = AtomicReference<ClickDisposable?>()

    final override fun dispose() {
        DisposableHelper.dispose(upstream)
    }

    final override fun onSubscribe(disposable: ClickDisposable) {
        // onStart runs only when setOnce reports the upstream was stored.
        if (BindingUtil.setOnce(upstream, disposable, javaClass)) {
            onStart()
        }
    }

    open fun onStart() {

    }
}
