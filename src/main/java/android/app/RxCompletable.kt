package android.app

/** RxJava's Completable under the name the push API uses. */
typealias RxCompletable = io.reactivex.Completable
