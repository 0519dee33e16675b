package android.app

import android.view.View
import androidx.annotation.LayoutRes
import com.valdenia.dsl.presentation.common.viewmodel.MasterDataViewModel

/**
 * BaseFragment for the screens that bind their views in initViews() (on each resume, as
 * BaseFragment runs it) and then observe their view model in observeData(), once a view.
 * accountInfo is the selected loan account.
 */
abstract class BaseBindingFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    abstract fun observeData()

    private var observing = false

    /** The selected loan account. */
    val accountInfo: UserAccount get() = getUserAccount()

    /** The master data (masterDataViewModel) as the history's tabs ask for it. */
    @JvmName("masterDataViewModelOf")
    fun getMasterDataViewModel(): MasterDataViewModel = masterDataViewModel

    override fun setupViews() {}

    override fun loadData() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onResume() {
        super.onResume()
        // The observers need the views that initViews() has just bound.
        if (!observing) {
            observing = true
            observeData()
        }
    }

    override fun onDestroyView() {
        observing = false
        super.onDestroyView()
    }
}
