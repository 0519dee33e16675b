package android.app

import androidx.annotation.LayoutRes

/**
 * The base of the profile's edit screens written against BaseFragment's other hooks:
 * observeViewModel() binds the observers, then bindViews() sets up the views; userProfile and
 * compositeDisposable as in HiltFragment.
 */
abstract class EditInfoBaseFragment(@LayoutRes layoutId: Int) : HiltFragment(layoutId) {
    abstract fun observeViewModel()
    abstract fun bindViews()

    override fun setupViews() = observeViewModel()

    override fun loadData() = bindViews()
}
