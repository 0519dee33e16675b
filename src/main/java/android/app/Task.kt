package android.app

/** RxJava's Action (a step run when a stream ends) under the app's name. */
typealias Task = io.reactivex.functions.Action
