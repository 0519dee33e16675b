package android.app

import android.view.View
import androidx.annotation.LayoutRes
import io.reactivex.disposables.CompositeDisposable

/**
 * The base of the e-mail settings result screens: bindViews() once the view exists, then
 * observeViewModel(); compositeDisposable ends with the view.
 */
abstract class BaseManageEmailCompleteFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    val compositeDisposable = CompositeDisposable()

    abstract fun bindViews()
    abstract fun observeViewModel()

    override fun setupViews() = bindViews()

    override fun loadData() = observeViewModel()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
