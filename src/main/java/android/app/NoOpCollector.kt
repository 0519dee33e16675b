package android.app

class NoOpCollector : ValueCollector<Any?> {
    /**
     * Every emission is ignored.
     */
    override suspend fun emit(value: Any?) {
    }
}
