package android.app

/** A mapper from a response to a model under its other name (map() is the mapping). */
typealias Transformer<I, O> = Mapper<I, O>
