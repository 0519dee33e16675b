package android.app

import android.view.View
import androidx.annotation.LayoutRes
import io.reactivex.disposables.CompositeDisposable

/**
 * The base of the request's document upload screen (BaseFragment under the names it calls):
 * shimmerRecyclerDisposables() and getCompositeDisposable() the view's subscriptions, which end
 * with the view.
 */
abstract class DocumentBaseFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    private val disposables = CompositeDisposable()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun shimmerRecyclerDisposables(): CompositeDisposable = disposables

    fun getCompositeDisposable(): CompositeDisposable = disposables

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
