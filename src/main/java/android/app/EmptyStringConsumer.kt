package android.app

/**
 * Stateless string callback that ignores its argument, so one shared instance suffices.
 */
object EmptyStringConsumer : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
