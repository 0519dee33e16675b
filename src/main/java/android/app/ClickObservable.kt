package android.app

/** RxJava's Observable under the app's name. */
typealias ClickObservable<T> = io.reactivex.Observable<T>
