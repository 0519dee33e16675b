package android.app

import android.view.View
import androidx.annotation.LayoutRes

/**
 * BaseFragment for the screens that set their views up in initView() and bind their observers in
 * initObserver(): navigateBack() is the activity's back, compositeDisposable() holds the view's
 * subscriptions.
 */
abstract class InitViewFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    abstract fun initView()
    abstract fun initObserver()

    override fun setupViews() = initView()

    override fun loadData() = initObserver()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** Goes back as the back key does, so the activity's own back handling runs. */
    @Suppress("DEPRECATION")
    fun navigateBack() = requireActivity().onBackPressed()

    /** The subscriptions that end with the view. */
    fun compositeDisposable(): LoadingDialog = loadingDialog
}
