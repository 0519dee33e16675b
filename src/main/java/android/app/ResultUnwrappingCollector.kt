package android.app

/**
 * Unwraps each emitted result: failures are rethrown, stored values are forwarded to the delegate.
 */
class ResultUnwrappingCollector<T>(@JvmField val delegate: ValueCollector<T>) : ValueCollector<SealedResult<T>> {
    override suspend fun emit(value: SealedResult<T>) {
        // Only StoreValue reaches the delegate. Failure and error rethrow their exception, and
        // EmptyResult is treated as an impossible state.
        when (value) {
            is FailureResult -> throw value.exception
            is ErrorResult -> throw value.exception
            is StoreValue -> delegate.emit(value.value)
            is EmptyResult ->
                throw IllegalStateException(
                    "This is a bug in DataStore. Please file a bug at: " + "https://issuetracker.google.com/issues/new?" + "component=907884&template=1466542"
                )
        }
    }
}
