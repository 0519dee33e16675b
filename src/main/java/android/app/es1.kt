package android.app

/** A view's clicks as an Observable (RxBinding's clicks) under its short name. */
typealias es1 = ViewClickObservable
