package android.app

/** A mapper handed to an Rx map(): RxJava's Function under the name the mappers implement. */
typealias Transformer<T, R> = io.reactivex.functions.Function<T, R>
