package android.app

/** A use case that answers at once on the caller's thread, from what the session holds. */
abstract class ListUseCase<in Params, out T> {
    abstract fun execute(params: Params): T
}
