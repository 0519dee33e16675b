package android.app

/** Maps one value to another (a response to a model, a list to a list). */
fun interface Mapper<I, O> {
    fun apply(value: I): O
}
