package android.app

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import io.reactivex.disposables.Disposable

/**
 * The base of the loan application's completion (CompleteScreenFragment under the short names it
 * uses): m1() binds the views, j1() the observers; R0().c() keeps a click subscription until the
 * view goes, e1() navigates by an action, P0() returns to the home screen.
 */
abstract class bo4(@LayoutRes layoutId: Int) : CompleteScreenFragment(layoutId) {
    abstract fun m1()

    abstract fun j1()

    override fun bindViews() = m1()

    override fun observeViewModel() = j1()

    fun R0(): Subscriptions = Subscriptions()

    fun e1(@IdRes actionId: Int) = navigateTo(actionId)

    fun P0() = backToMain()

    /** The view's subscriptions (compositeDisposable) as the completion adds to them. */
    inner class Subscriptions {
        fun c(disposable: Disposable): Boolean = compositeDisposable.add(disposable)
    }
}
