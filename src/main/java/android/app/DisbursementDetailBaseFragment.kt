package android.app

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import io.reactivex.disposables.CompositeDisposable

/**
 * The disbursement detail's base (BaseFragment with the members the detail calls): the views are
 * bound (initViews) as soon as the view exists, before the observers that draw into them are
 * added, and again on each resume as BaseFragment does; getCompositeDisposable() holds the clicks
 * and ends with the view.
 */
abstract class DisbursementDetailBaseFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    private val disposables = CompositeDisposable()

    fun getCompositeDisposable(): CompositeDisposable = disposables

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun loadData() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
