package android.app

/**
 * Holds only the source, so one instance can serve any number of calls.
 */
class ReturnCapturedFunction(
    private val source: SchedulerSource
) : Mapper<Any, Any> {
    // Ignores the input and always yields the captured source.
    override fun apply(value: Any): Any = source
}
