package android.app

/** RxJava's Single under the app's name (what the APIs and use cases return). */
typealias RxSingle<T> = io.reactivex.Single<T>
