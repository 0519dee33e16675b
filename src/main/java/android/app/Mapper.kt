package android.app

/** Maps one value to another (a response to a model, a list to a list): a mapper overrides apply() or map(). */
interface Mapper<I, O> {
    fun apply(value: I): O = map(value)

    fun map(data: I): O = apply(data)
}
