package android.app

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.annotation.LayoutRes
import io.reactivex.disposables.CompositeDisposable

/**
 * The loan-contract steps' base (BaseFragment under the names they call): the screens set
 * themselves up in onStart/onResume; disposables holds the view's click subscriptions,
 * masterDataManager and masterData() read master data, base() is the host screen with its step
 * strip, mContext and D() the context and resources.
 */
abstract class LoanContractStepFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    val disposables = CompositeDisposable()

    val masterDataManager: MasterDataItems get() = MasterDataItems(masterDataViewModel)

    fun masterData(): MasterDataItems = masterDataManager

    val mContext: Context get() = requireContext()

    fun D(): Resources = resources

    fun base(): StepHost = StepHost(requireActivity().findViewById(android.R.id.content))

    val compositeDisposable: CompositeDisposable get() = disposables

    open fun bindViews() {}

    open fun observeViewModels() {}

    override fun setupViews() = bindViews()

    override fun initViews() {}

    override fun loadData() = observeViewModels()

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
