/*
 * Zero-argument function that returns the fragment's default ViewModel factory, read each time it
 * is invoked rather than captured once.
 */
package android.app

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentViewModelFactoryLambda(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.defaultViewModelProviderFactory
}
