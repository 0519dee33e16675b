package android.app

import android.view.View
import androidx.annotation.LayoutRes
import io.reactivex.disposables.CompositeDisposable

/**
 * BaseFragment for the simple screens that bind their layout in loadData(): compositeDisposable
 * holds the view's subscriptions until the view is destroyed.
 */
abstract class LayoutBaseFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    val compositeDisposable = CompositeDisposable()

    override fun setupViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
