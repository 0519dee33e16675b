package android.app

import android.view.View
import androidx.annotation.LayoutRes
import io.reactivex.disposables.CompositeDisposable

/**
 * The base of menu screens (BaseFragment under other names): setupView() sets up the views,
 * observeViewModel() binds the observers; compositeDisposable holds the view's subscriptions.
 */
abstract class ScreenFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    val compositeDisposable = CompositeDisposable()

    abstract fun setupView()
    abstract fun observeViewModel()

    override fun setupViews() = setupView()

    override fun loadData() = observeViewModel()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
