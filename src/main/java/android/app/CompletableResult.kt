package android.app

/** What a call that answers no body gives back: an Rx Completable. */
typealias CompletableResult = io.reactivex.Completable
