package android.app

/**
 * Stateless string callback that ignores its argument, so one shared instance suffices.
 * Passed where a (String) -> Unit is required; the value is discarded.
 */
object EmptyStringConsumer : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
