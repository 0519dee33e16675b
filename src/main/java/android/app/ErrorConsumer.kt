package android.app

/**
 * Error handler bound to an ObservableUseCase; nothing is logged or rethrown.
 */
class ErrorConsumer(private val owner: ObservableUseCase<*, *>) : oj5<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are ignored.
    }
}
