package android.app

import android.view.View
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController
import io.reactivex.disposables.CompositeDisposable

/**
 * The base of the delete-account result screens: initView() binds the views and initObserver()
 * observes, once the view exists; getCompositeDisposable() ends with the view, retryAction() goes
 * back to the step before, getBackStack().clear() drops the flow's screens.
 */
abstract class BaseStatusFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    private val disposables = CompositeDisposable()

    abstract fun initView()
    abstract fun initObserver()

    override fun setupViews() = initView()

    override fun loadData() = initObserver()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun getCompositeDisposable(): CompositeDisposable = disposables

    fun retryAction() {
        findNavController().navigateUp()
    }

    fun getBackStack(): BackStack = BackStack()

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /** The screens of this flow on the navigation back stack. */
    inner class BackStack {
        fun clear() {
            val navController = findNavController()
            navController.popBackStack(navController.graph.id, false)
        }
    }
}
