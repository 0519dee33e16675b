package android.app

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.valdenia.dsl.presentation.common.viewmodel.MasterDataViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * The suspension form's base (BaseFragment under the members the form calls): setupView() sets
 * up the views, setupObserver() binds the observers, masterData() the master data, disposables()
 * the view's subscriptions (they end with the view), navigate() follows an action.
 */
abstract class RequestFormFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    private val disposables = CompositeDisposable()

    abstract fun setupView()
    abstract fun setupObserver()

    override fun setupViews() = setupView()

    override fun loadData() = setupObserver()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): android.view.View? = view?.findViewById(id)

    fun masterData(): MasterDataViewModel = masterDataViewModel

    fun disposables(): CompositeDisposable = disposables

    fun navigate(@IdRes id: Int) = navigateTo(id)

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
