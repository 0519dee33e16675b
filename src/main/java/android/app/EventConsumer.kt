package android.app

/** RxJava's Consumer under the name the loan screens use for their error handlers. */
typealias EventConsumer<T> = io.reactivex.functions.Consumer<T>
