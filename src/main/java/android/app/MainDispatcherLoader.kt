/*
 * Picks the main coroutine dispatcher once, when the object is first initialized, and exposes it
 * through mainDispatcher. loadMainDispatcher gathers every factory from DispatcherFactoryProvider,
 * chooses the one with the highest loadPriority and asks it to build the dispatcher, passing it
 * the full list. An error here fails the object's initialization.
 */
package android.app

/**
 * Loads the main dispatcher from the available factory with the highest load priority.
 */
@Suppress("SERVICE_LOADER_OPTIMIZATION")
public object MainDispatcherLoader {

    @JvmField
    val fastServiceLoaderEnabled = BindingUtil.systemProp( /* propertyName = */"kotlinx.coroutines.fast.service.loader", /* defaultValue = */true)

    @JvmField
    public val mainDispatcher: AbstractMainDispatcher = loadMainDispatcher()

    private fun loadMainDispatcher(): AbstractMainDispatcher {
        val factories: List<MainDispatcherFactory> =
            DispatcherFactoryProvider.factoryIterator().asSequence().toList()

        // Ties in loadPriority go to the first factory in iteration order; an empty list yields
        // null and falls through to the exception below.
        val factory = factories.maxByOrNull { it.loadPriority }
        if (factory != null) {
            val dispatcher = try {
                factory.createDispatcher(factories)
            } catch (e: Throwable) {
                factory.hintOnError()
                throw e
            }
            if (dispatcher != null) {
                return dispatcher
            }
        }
        // Reached both when no factory exists and when the chosen factory returns null.
        throw IllegalStateException(
            "Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'"
        )
    }
}
