package android.app

import io.reactivex.disposables.CompositeDisposable

/**
 * The base of BaseViewModel and of the use cases built on it: the view model base (bg3) with the
 * calls it has running (events), disposed of when it is cleared.
 */
abstract class ViewModelBase : bg3() {
    val events = CompositeDisposable()

    override fun a() = events.clear()
}
