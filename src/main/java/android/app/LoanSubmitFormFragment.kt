package android.app

import androidx.annotation.LayoutRes
import io.reactivex.disposables.CompositeDisposable

/**
 * The base of the loan application's form steps (BaseFragment under the hooks they use):
 * setupViews() builds the form, then observeViewModels() binds the observers; disposables()
 * holds the clicks until the view goes; masterDataStore() gives the master data by group.
 */
abstract class LoanSubmitFormFragment(@LayoutRes layoutId: Int) : BaseLoanSubmitFragment(layoutId) {
    private val disposables = CompositeDisposable()

    abstract fun observeViewModels()

    override fun loadData() = observeViewModels()

    fun disposables(): CompositeDisposable = disposables

    fun masterDataStore(): MasterDataGroups = MasterDataGroups(masterDataViewModel)

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
