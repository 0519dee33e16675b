package android.app

class NoOpCollector : ValueCollector<Any?> {
    /**
     * Any emission throws NullPointerException, so nothing is ever collected here.
     */
    override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
