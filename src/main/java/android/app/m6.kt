/*
 * Wraps createViewModelLazy so callers pass the view model's class, the store that keeps it and an
 * optional factory; the view model is made on the first access of the returned Lazy.
 */
package android.app

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

/** Fragment helpers: y() makes a fragment's lazily created view model. */
object m6 {
    fun <VM : ViewModel> y(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> ViewModelStore,
        factoryProducer: (() -> ViewModelProvider.Factory)?
    ): Lazy<VM> = fragment.createViewModelLazy(viewModelClass, storeProducer, factoryProducer = factoryProducer)
}
