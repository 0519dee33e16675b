package android.app

/** A call that answers no body (RxJava's Completable) under the name the PIN use case returns. */
typealias AsyncAction = io.reactivex.Completable
