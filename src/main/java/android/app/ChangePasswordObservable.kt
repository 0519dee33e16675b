package android.app

/** RxJava's Completable under the name the APIs use for calls that answer no body. */
typealias ChangePasswordObservable = io.reactivex.Completable
