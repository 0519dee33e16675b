/*
 * Shows a user's disbursement history. Once the view exists, it binds the layout and asks a search
 * use case for the user's disbursements with a completed or cancelled status. The use case reports
 * to an observer built around the view model. Separately, observeViewModel attaches another
 * observer to the view model's searchResult for the view's lifetime.
 */
package com.valdenia.dsl.presentation.loansigndisbursementhistory

import android.app.BaseListFragment
import android.app.EmptyLayoutBinding
import android.app.LoadingLayoutBinding
import android.app.LoanSignDisbursementHistoryBinding
import android.app.PageRequest
import android.app.SearchDisbursement
import android.app.SearchDisbursementParam
import android.app.LoanSignDisbursementHistoryObserver
import android.app.SignDisbursementHistoryObserver
import android.app.Sort
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.valdenia.dsl.presentation.loansigndisbursementhistory.viewmodel.SignDisbursementHistoryViewModel

import th.or.studentloan.app.R

class LoanSignDisbursementHistoryFragment : BaseListFragment(R.layout.fragment_loan_sign_disbursement_history) {
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned only in setupViews, after all three child views are found; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LoanSignDisbursementHistoryBinding

    private val viewModel by viewModels<SignDisbursementHistoryViewModel>()

    override fun observeViewModel() {
        // Tied to viewLifecycleOwner, so results stop reaching this observer when the fragment's
        // view is destroyed, even if the fragment itself lives on.
        viewModel.searchResult.observe(viewLifecycleOwner, LoanSignDisbursementHistoryObserver(this))
    }

    override fun setupViews() {
        // Binds the layout by hand; a missing child view ends in a NullPointerException naming it.
        val view = requireView()
        // Holds the ID of the view that was looked up and not found. It starts at empty and moves
        // to loading or recyclerView only after the earlier lookups succeed.
        var missingId = R.id.empty
        val emptyView = view.findViewById<View>(R.id.empty)
        if (emptyView != null) {
            val empty = EmptyLayoutBinding.bind(emptyView)
            val loadingView = view.findViewById<View>(R.id.loading)
            if (loadingView != null) {
                val loading = LoadingLayoutBinding.bind(loadingView)
                val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
                if (recyclerView != null) {
                    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                    binding = LoanSignDisbursementHistoryBinding(view as ConstraintLayout, empty, loading, recyclerView)

                    // Inside with, this is the view model, so the result observer below is built
                    // from the view model rather than the fragment.
                    with(viewModel){
                        val cid = getUserProfile().citizenID
                        val personTypeCode = getPersonTypeUseCase.execute(Unit)
                        val sort = Sort("disburseStatusCode", "DESC")
                        val pageRequest = PageRequest(1, 100, sort)
                        val param = SearchDisbursement(
                            pageRequest,
                            cid,
                            personTypeCode,
                            disburseStatusCodes = listOf("DSB_CMPLT", "DSB_CXL")
                        )
                        searchDisbursementUseCase.execute(SearchDisbursementParam(param), SignDisbursementHistoryObserver(this))
                    }
                    return
                }
                missingId = R.id.recyclerView
            } else {
                missingId = R.id.loading
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
