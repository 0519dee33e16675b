package android.app

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * The helpers that fragments' activity-scoped view-model lazies call (the two strings are the
 * expressions they stand for): f0() is the activity's ViewModelStore, e0() its default factory.
 */
object pn {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun f0(fragment: Fragment, activityExpr: String, storeExpr: String): ViewModelStore =
        fragment.requireActivity().viewModelStore

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun e0(fragment: Fragment, activityExpr: String, factoryExpr: String): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
