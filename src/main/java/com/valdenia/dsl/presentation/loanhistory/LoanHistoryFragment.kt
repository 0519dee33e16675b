/*
 * Shows the user's loan submission history in a swipe-to-refresh list. setupViews binds the empty,
 * loading, list and refresh views by hand, attaches the refresh listener and asks the history view
 * model to load history for the profile's citizenID. loadData registers LoanHistoryStateObserver
 * on the view model's loanHistoryState. Row taps route back through openLoanDetials and
 * openPaymentHistory.
 */
package com.valdenia.dsl.presentation.loanhistory

import android.app.BaseFragment
import android.app.EmptyLayoutBinding
import android.app.FragmentLoanSubmitHistoryBinding
import android.app.LoadingLayoutBinding
import android.app.LoanAppItemInfo
import android.app.LoanHistoryNavigationLambda
import android.app.OpenLoanSubmitDetailAction
import android.app.LoanHistoryRefreshListener
import android.app.LoanHistoryStateObserver
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractViewModel
import com.valdenia.dsl.presentation.loanhistory.viewmodel.LoanHistoryViewModel
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppViewModel
import th.or.studentloan.app.R

class LoanHistoryFragment : BaseFragment(R.layout.fragment_loan_submit_history) {

    /**
     * Scoped to this fragment, while the two below come from the activity's scope and are shared
     * with other fragments of the same activity.
     */
    val historyViewModel: LoanHistoryViewModel by viewModels()
    val appViewModel: LoanAppViewModel by activityViewModels()
    val contractViewModel: LoanContractViewModel by activityViewModels()

    /**
     * Assigned only when setupViews finds every required view; reading it before then throws.
     */
    lateinit var binding: FragmentLoanSubmitHistoryBinding

    override fun setupViews() {
        // Binds the required child views by hand; a missing one is reported by its resource name.
        val view = requireView()
        // missingId is advanced before each lookup, so the message names the first view not found:
        // with empty and loading present but no recyclerView, it reports recyclerView.
        var missingId = R.id.empty
        val emptyView = view.findViewById<View>(R.id.empty)
        if (emptyView != null) {
            val empty = EmptyLayoutBinding.bind(emptyView)
            missingId = R.id.loading
            val loadingView = view.findViewById<View>(R.id.loading)
            if (loadingView != null) {
                val loading = LoadingLayoutBinding.bind(loadingView)
                missingId = R.id.recyclerView
                val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
                if (recyclerView != null) {
                    missingId = R.id.swipeToRefresh
                    val refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
                    if (refreshLayout != null) {
                        binding = FragmentLoanSubmitHistoryBinding(
                            view as ConstraintLayout, empty, loading, recyclerView, refreshLayout
                        )
                        with(binding) {
                            refreshLayout.setOnRefreshListener(LoanHistoryRefreshListener(this@LoanHistoryFragment))
                        }
                        // Runs only after binding is assigned, so the load starts with the list
                        // views in place.
                        historyViewModel.loadLoanHistory(getUserProfile().citizenID)
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun observeState() {
        // The observer is built around this fragment and registered with viewLifecycleOwner, not
        // the fragment itself.
        historyViewModel.loanHistoryState.f(viewLifecycleOwner, LoanHistoryStateObserver(this))
    }

    override fun initViews() {}

    override fun loadData() = observeState()

    /**
     * Looks the id up in the current view on each call and returns null while there is no view.
     */
    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** A row opens the application's detail. */
    fun openLoanDetials(item: LoanAppItemInfo) = OpenLoanSubmitDetailAction(this)(item)

    /** A row's payment button opens the refund channel of its cancelled contract. */
    fun openPaymentHistory(item: LoanAppItemInfo) = LoanHistoryNavigationLambda(this)(item)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
