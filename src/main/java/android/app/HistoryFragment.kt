package android.app

import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.valdenia.dsl.presentation.common.viewmodel.MasterDataViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * The base of the history lists (BaseFragment under the hooks they are written against):
 * bindViews() sets up the views and starts loading, then observeViewModel() binds the observers.
 * args is the selected loan account, disposables the view's subscriptions (cleared with the view).
 */
abstract class HistoryFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    abstract fun bindViews()
    abstract fun observeViewModel()

    val disposables = CompositeDisposable()

    /** The master data stored at start (getMasterByGroup). */
    val masterDataRepository: MasterDataViewModel get() = masterDataViewModel

    /** The selected loan account, whose history is listed. */
    val args: UserAccount get() = getUserAccount()

    /** The selected loan account by its type and number (accNo). */
    fun requireLoanAccount(): LoanAccountRef = args.let { LoanAccountRef(it.loanType, it.acctNo) }

    /** The child fragment manager (the year picker's host). */
    fun q(): FragmentManager = childFragmentManager

    override fun setupViews() {
        bindViews()
        observeViewModel()
    }

    override fun loadData() {}

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /** A loan account by type and number. */
    data class LoanAccountRef(val loanType: String, val accNo: String)
}
