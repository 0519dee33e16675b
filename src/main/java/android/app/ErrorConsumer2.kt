package android.app

class ErrorConsumer2(private val owner: SingleUseCase<*, *>) : oj5<Throwable>{
    /**
     * Nothing is logged, rethrown or passed on from this consumer.
     */
    override fun accept(t: Throwable) {
        // Errors are ignored.
    }

}
