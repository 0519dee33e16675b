package android.app

import android.view.View
import androidx.annotation.LayoutRes

/**
 * The base of the staff log-in screen, written against BaseFragment's other hooks:
 * observeViewModel() binds the observers, then bindViews() sets up the views; findCachedView()
 * finds a view (cached by the screen), configStore() reads the stored master data and
 * finishScreen() closes the activity.
 */
abstract class StaffBindingFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    abstract fun observeViewModel()
    abstract fun bindViews()

    open fun findCachedView(viewId: Int): View? = view?.findViewById(viewId)

    open fun clearFindViewByIdCache() {}

    override fun setupViews() {
        observeViewModel()
        bindViews()
    }

    override fun loadData() {}

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = findCachedView(id)

    /** The master data stored at start, by group. */
    fun configStore(): MasterConfigStore = MasterConfigStore(masterDataViewModel)

    fun finishScreen() = finishActivity()
}
