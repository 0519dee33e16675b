package android.app

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * The helpers that fragments' activity-scoped view-model lazies call (the two strings are the
 * expressions they stand for): f0() is the activity's ViewModelStore, e0() its default factory.
 * c() and f() are a view's clicks (the name and the second view only label the call); f() lets
 * the first click of each window through.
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
    fun c(view: View, name: String, same: View): Observable<Unit> = RxView.clicks(view).map { Unit }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun f(view: View, name: String, same: View, window: Long, unit: TimeUnit): Observable<Unit> =
        c(view, name, same).throttleFirst(window, unit)

    /** The amount typed in an amount field (commas ignored; 0.0 when empty or not a number). */
    @JvmStatic
    fun g(view: com.valdenia.dsl.core.platform.widget.DslEditText): Double = qs1.b(view.editText.text.toString())

    /** A new text builder starting with [c]. */
    @JvmStatic
    fun F(c: Char): StringBuilder = StringBuilder().append(c)
}
