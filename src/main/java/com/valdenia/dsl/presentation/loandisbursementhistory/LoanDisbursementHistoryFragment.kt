/*
 * Binds the history screen's layout by hand and registers two observers. One watches the title
 * text from the activity-scoped contract view model, and the other watches the list state from
 * this fragment's own history view model. m1 looks up the empty, loading and list views, builds
 * the binding and sets the no-data message, and j1 registers the observers. The binding is
 * lateinit, so m1 must assign it before anything reads it.
 */
package com.valdenia.dsl.presentation.loandisbursementhistory

import android.app.ao2
import android.app.b
import android.app.bo2
import android.app.hk2
import android.app.w54
import android.app.x54
import android.app.y54
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractViewModel
import com.valdenia.dsl.presentation.loandisbursementhistory.viewmodel.LoanDisbursementHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class LoanDisbursementHistoryFragment : y54(R.layout.fragment_loan_disbursement_history) {
    val historyViewModel: LoanDisbursementHistoryViewModel by viewModels()

    /**
     * Shared through the activity, so other fragments of the same activity that ask for it get
     * this same instance.
     */
    val contractViewModel: LoanContractViewModel by activityViewModels()

    lateinit var binding: hk2

    override fun m1() {
        // Bind the layout, failing on the first missing required view
        val rootView = requireView()
        val emptyView = rootView.findViewById<View>(R.id.empty)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.empty))
        val empty = ao2.b(emptyView)
        val loadingView = rootView.findViewById<View>(R.id.loading)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.loading))
        val loading = bo2.b(loadingView)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.recyclerView))
        // A root view that is not a ConstraintLayout fails here with a ClassCastException.
        binding = hk2(rootView as ConstraintLayout, empty, loading, recyclerView)
        (binding.b.b).text = getString(R.string.sign_disbursement_no_data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun j1() {
        // Both calls pass viewLifecycleOwner, which ties them to this view's lifecycle rather than
        // the fragment's.
        contractViewModel.titleText.f(viewLifecycleOwner, w54(this@LoanDisbursementHistoryFragment))
        historyViewModel.listState.f(viewLifecycleOwner, x54(this@LoanDisbursementHistoryFragment))

    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
