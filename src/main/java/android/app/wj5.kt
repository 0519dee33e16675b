package android.app

/** RxJava's Function (a map step) under its short name: g() is apply(). */
interface wj5<I : Any, O : Any> : io.reactivex.functions.Function<I, O> {
    fun g(value: I): O

    override fun apply(value: I): O = g(value)
}
