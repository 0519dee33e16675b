package android.app

/** RxJava's Disposable under the name the loan screens give their click subscriptions. */
typealias ClickDisposable = io.reactivex.disposables.Disposable
