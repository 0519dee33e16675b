/*
 * Shows a history of signed loan contracts. bindViews binds the fragment layout by hand, builds a
 * contract search for the signed-in user and starts it. observeViewModel attaches an observer
 * built from this fragment to the view model's searchResults. Both use cases are reached through
 * the shared SignContractHistoryViewModel, and the search result goes to an observer built from
 * that view model. If any of the three required views is absent, binding stops and a
 * NullPointerException names the missing view.
 */
package com.valdenia.dsl.presentation.loansigncontracthistory

import android.app.HomeFragment
import android.app.EmptyLayoutBinding
import android.app.LoadingLayoutBinding
import android.app.LoanContractPersonParam
import android.app.LoanSignContractHistoryBinding
import android.app.LoanSignContractHistoryObserver
import android.app.PageRequest
import android.app.SignContractHistoryObserver
import android.app.Sort
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.presentation.loansigncontracthistory.viewmodel.SignContractHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class LoanSignContractHistoryFragment : HomeFragment(R.layout.fragment_loan_sign_contract_history) {

    val viewModel: SignContractHistoryViewModel by viewModels()
    lateinit var binding: LoanSignContractHistoryBinding

    override fun observeViewModel() {
        // Observing with viewLifecycleOwner ties the observer to the fragment's view, so it is
        // removed when the view is destroyed rather than when the fragment is.
        viewModel.searchResults.observe(viewLifecycleOwner, LoanSignContractHistoryObserver(this))
    }

    override fun bindViews() {
        val view = requireView()
        // Binds the layout by hand and reports the first missing view
        var missingId = R.id.empty
        val emptyView = view.findViewById<View>(R.id.empty)
        if (emptyView != null) {
            val emptyBinding = EmptyLayoutBinding.bind(emptyView)
            val loadingView = view.findViewById<View>(R.id.loading)
            if (loadingView != null) {
                val loadingBinding = LoadingLayoutBinding.bind(loadingView)
                val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
                if (recyclerView != null) {
                    binding = LoanSignContractHistoryBinding(view as ConstraintLayout, emptyBinding, loadingBinding, recyclerView)
                    val cid = getUserProfile().citizenID
                    val personTypeCode = viewModel.getPersonTypeUseCase.execute(Unit)
                    // Asks for page 1 with 100 rows, ordered by contractStatusCode descending.
                    // Person type "G" filters to two status codes, "A" adds CT_WAIT_E_SIGN_G for
                    // three, and any other type sends an empty status list.
                    val param = LoanContractPersonParam(
                        pageable = PageRequest(1, 100, Sort("contractStatusCode", "DESC")),
                        cid = cid,
                        personTypeCode = personTypeCode,
                        contractStatusCodes = when (personTypeCode) {
                            "G" ->
                                listOf("CT_CXL", "CT_CMPLT")
                            "A" ->
                                listOf("CT_WAIT_E_SIGN_G", "CT_CXL", "CT_CMPLT")
                            else ->
                                listOf()
                        }
                    )
                    // The search starts only after binding is assigned, and the return skips the
                    // throw below once every view is found.
                    viewModel.searchLoanContractUseCase.execute(param, SignContractHistoryObserver(viewModel))
                    return
                }
                missingId = R.id.recyclerView
            } else {
                missingId = R.id.loading
            }
        }
        // missingId holds the view that was not found; it starts as R.id.empty, so a missing empty
        // view is reported without being reassigned.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
