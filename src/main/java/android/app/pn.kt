package android.app

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * The helpers that fragments' activity-scoped view-model lazies call (the two strings are the
 * expressions they stand for): f0() is the activity's ViewModelStore, e0() its default factory;
 * c() a view's clicks, f() its clicks with a tap taken at most once a window.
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

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun c(view: View, expr: String, same: View): Observable<Unit> = RxView.clicks(view).map { Unit }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun f(view: View, expr: String, same: View, window: Long, unit: TimeUnit): Observable<Unit> =
        c(view, expr, same).throttleFirst(window, unit)
}
