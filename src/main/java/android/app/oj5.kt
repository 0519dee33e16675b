package android.app

/** RxJava's Consumer under its short name (accept() takes each value). */
typealias oj5<T> = io.reactivex.functions.Consumer<T>
