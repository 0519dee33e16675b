package android.app

/** RxJava's Observable under the name the push API uses. */
typealias RxObservable<T> = io.reactivex.Observable<T>
