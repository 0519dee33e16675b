/*
 * Shows one loan contract's detail, chosen by the "contractId" argument. bindViews looks up every
 * required child view in turn and builds LoanSignContractBinding from them, then configures the UI
 * and inflates the guarantor section. handleArguments either starts the contract fetch through the
 * detail view model's use case or switches to the empty layout. observeLiveData hands the contract
 * result and the document file to observers that receive this fragment. Because handleArguments
 * reads binding in its empty branch, bindViews must have run before it.
 */
package com.valdenia.dsl.presentation.loansigncontracthistory

import android.app.ArgumentsDetailFragment
import android.app.ContractBinding
import android.app.EmptyLayoutBinding
import android.app.GuarantorBinding
import android.app.LoadingLayoutBinding
import android.app.LoanContractDetailObserver2
import android.app.LoanSignContractBinding
import android.app.LoanSignContractDetailObserver
import android.app.LoanSignContractObserver2
import android.app.SingleParam
import android.app.configUi
import android.app.inflateGuarantor
import android.app.ReceivingBankBinding
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loancontractdetail.viewmodel.LoanContractDetailViewModel
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel

import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class LoanSignContractDetailFragment : ArgumentsDetailFragment(R.layout.fragment_loan_contract_info) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Both are scoped to this fragment by viewModels(), so they survive configuration changes and
     * are cleared together with the fragment.
     */
    val contractViewModel: LoanContractDetailViewModel by viewModels()
    val documentViewModel: LoanDocumentViewModel by viewModels()

    /**
     * Reading this before bindViews assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LoanSignContractBinding

    /**
     * Each lookup is nested in the one before, and a null at any step falls through to the throw.
     * For example, if R.id.guarantor is absent, missingId was last set to R.id.guarantor, so that
     * name is reported.
     */
    override fun bindViews() {
        // requireView throws IllegalStateException when the fragment has no view yet or any more.
        val view = requireView()
        // Remembers the id of the view being looked up so a missing one can be reported
        var missingId = R.id.account
        val account = view.findViewById<View>(R.id.account)
        if (account != null) {
            // Included layouts are wrapped in their own binding classes, while plain widgets are
            // passed in as found.
            val accountBinding = ReceivingBankBinding.bind(account)
            missingId = R.id.buttonEdit
            val buttonEdit = view.findViewById<AppCompatButton>(R.id.buttonEdit)
            if (buttonEdit != null) {
                missingId = R.id.empty
                val empty = view.findViewById<View>(R.id.empty)
                if (empty != null) {
                    val emptyBinding = EmptyLayoutBinding.bind(empty)
                    missingId = R.id.guarantor
                    val guarantor = view.findViewById<View>(R.id.guarantor)
                    if (guarantor != null) {
                        val guarantorBinding = GuarantorBinding.bind(guarantor)
                        missingId = R.id.loading
                        val loading = view.findViewById<View>(R.id.loading)
                        if (loading != null) {
                            val loadingBinding = LoadingLayoutBinding.bind(loading)
                            missingId = R.id.rvLoanContractDocType
                            val rvLoanContractDocType = view.findViewById<RecyclerView>(R.id.rvLoanContractDocType)
                            if (rvLoanContractDocType != null) {
                                missingId = R.id.scrollView
                                val scrollView = view.findViewById<NestedScrollView>(R.id.scrollView)
                                if (scrollView != null) {
                                    missingId = R.id.sign
                                    val sign = view.findViewById<View>(R.id.sign)
                                    if (sign != null) {
                                        val signBinding = ContractBinding.bind(sign)
                                        // The cast needs the root view to be a ConstraintLayout;
                                        // any other root throws ClassCastException.
                                        binding = LoanSignContractBinding(view as ConstraintLayout, accountBinding,
                                                buttonEdit, emptyBinding, guarantorBinding, loadingBinding,
                                                rvLoanContractDocType, scrollView, signBinding)
                                        // These run only after every view was found and binding
                                        // assigned; the return then skips the throw.
                                        configUi()
                                        inflateGuarantor(true)
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full "package:type/entry" name of the id that was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun handleArguments(arguments: Bundle?) {
        // A null bundle and a missing key both give null here and lead to the empty branch.
        val contractId = arguments?.getString("contractId")
        if (contractId != null) {
            // The observer receives the view model, so the result comes back through
            // contractResult, which observeLiveData watches.
            contractViewModel.getLoanContractUseCase.execute(SingleParam(contractId),
                    LoanContractDetailObserver2(contractViewModel))
        } else {
            // With no contract to show, the scrolling content is hidden and the empty state shown
            // instead.
            binding.scrollView.toGone()
            binding.empty.toVisible()
        }
    }

    override fun observeLiveData() {
        // Using viewLifecycleOwner ends both observations when the view is destroyed, so this must
        // run while the view exists.
        contractViewModel.contractResult.observe(viewLifecycleOwner, LoanSignContractObserver2(this))
        // getDocumentFile() is called once here. Nothing in this fragment starts a document load;
        // it only observes.
        documentViewModel.getDocumentFile().observe(viewLifecycleOwner, LoanSignContractDetailObserver(this))
    }

}
