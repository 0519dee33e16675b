package android.app

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The subscriptions a screen holds while its view lives (RxJava's CompositeDisposable under this
 * name): add and c take one in, dismiss disposes of those held and stays usable.
 */
class LoadingDialog {
    private val disposables = CompositeDisposable()

    fun add(disposable: Disposable): Boolean = disposables.add(disposable)

    fun c(disposable: Disposable): Boolean = disposables.add(disposable)

    fun dismiss() = disposables.clear()
}
