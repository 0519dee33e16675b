package android.app

/** RxJava's Disposable under its other name. */
typealias hj5 = io.reactivex.disposables.Disposable
