/*
 * Creates the view model through ModelProvider on the first read of value and caches it, so later
 * reads return the same instance. isInitialized reports whether that first read has happened.
 */
package android.app

import kotlin.reflect.KClass

class LazyViewModel<VM : BaseViewModel>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ResourceRegistry,
    private val factoryProducer: () -> ModelProvider.ViewModelFactory
) : Lazy<VM> {
    private var cachedValue: VM? = null

    override val value: VM
        get() {
            var current = cachedValue
            if (current == null) {
                // The factory is produced before the store
                val factory = factoryProducer()
                val store = storeProducer()
                current = ModelProvider(store, factory).get(viewModelClass.java)
                // Once the value is cached, neither producer is called again.
                cachedValue = current
            }
            return current
        }

    override fun isInitialized(): Boolean {
        return cachedValue != null
    }
}
