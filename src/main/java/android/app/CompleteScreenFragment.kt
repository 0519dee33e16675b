package android.app

import android.view.View
import androidx.annotation.LayoutRes
import io.reactivex.disposables.CompositeDisposable

/**
 * The base of the completion screens and the disbursement landing (BaseFragment under
 * the names they use):
 * bindViews() sets up the views, observeViewModel() binds the observers, backToMain() returns
 * to the home screen; compositeDisposable holds the view's subscriptions.
 */
abstract class CompleteScreenFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    val compositeDisposable = CompositeDisposable()

    abstract fun bindViews()
    abstract fun observeViewModel()

    override fun setupViews() {
        bindViews()
        observeViewModel()
    }

    override fun loadData() {}
    override fun initViews() {}
    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** Back to the home screen, closing this flow. */
    fun backToMain() = goToHome()

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
