package android.app

internal class TransformFlow<T>(
    private val upstream: Flow<T>,
    private val transform: suspend ValueCollector<T>.(cause: Throwable?) -> Unit
) : Flow<T> {
    override suspend fun collect(collector: ValueCollector<T>) {
        // Collects the upstream into the collector and yields the exception it failed with, if any.
        val cause = BindingUtil.collectCatching(upstream, collector)
        // transform runs only after an upstream failure, with the collector as receiver. A normal
        // completion adds nothing.
        if (cause != null) {
            collector.transform(cause)
        }
    }
}
