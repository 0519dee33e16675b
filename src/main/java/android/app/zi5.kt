package android.app

/** RxJava's Single under its other name. */
typealias zi5<T> = io.reactivex.Single<T>
