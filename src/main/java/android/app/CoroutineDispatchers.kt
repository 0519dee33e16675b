package android.app

/**
 * Picks the delayer: the main dispatcher when enabled by the system property and able to delay,
 * otherwise the default delayer.
 */
object CoroutineDispatchers {
    @JvmField
    val isMainDelayEnabled: Boolean = PropertyReader.getBoolean("kotlinx.coroutines.main.delay", false)

    @JvmField
    val main: Delayer

    init {
        main = if (!isMainDelayEnabled) {
            DefaultDelayer.instance
        } else {
            DispatcherRegistry.instance
            val dispatcher: MainDispatcher = MainDispatcherLoader.mainDispatcher
            dispatcher.immediate
            dispatcher as? Delayer ?: DefaultDelayer.instance
        }
    }
}
