/*
 * Shows the confirmation step of a loan disbursement. initView binds the layout, sends the request
 * held by the activity-scoped view model when the next button is clicked, and starts fetching the
 * disbursement details through the confirm view model's use case. initObserver hands this fragment
 * to observer objects for the confirm view model's state and result LiveData. showAccountInfo
 * fills the receiving-account card and needs binding, which only initView assigns.
 */
package com.valdenia.dsl.presentation.loandisbursement

import android.app.InitViewFragment
import android.app.LoanConfirmBinding
import android.app.LoanConfirmObserver
import android.app.LoanDisbursementConfirmCallback
import android.app.LoanDisbursementObserver2
import android.app.ReceivingAccountInfo
import android.app.FetchParams

import androidx.fragment.app.createViewModelLazy

import com.valdenia.dsl.core.extension.toDisplayAccountNoWithMask
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementConfirmViewModel
import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementViewModel

import th.or.studentloan.app.R

class LoanDisbursementConfirmFragment : InitViewFragment(R.layout.fragment_loan_disbursement_step2) {

    lateinit var binding: LoanConfirmBinding
    private var isBound = false
    /**
     * Scoped to this fragment's own store, so its state lasts only as long as the fragment.
     */
    private val confirmViewModel: LoanDisbursementConfirmViewModel by createViewModelLazy(
        LoanDisbursementConfirmViewModel::class,
        { viewModelStore }
    )
    /**
     * Scoped to the activity, so the request and contract id it holds are shared with the other
     * disbursement steps.
     */
    val loanDisbursementViewModel: LoanDisbursementViewModel by createViewModelLazy(
        LoanDisbursementViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    fun showAccountInfo(receivingAccount: ReceivingAccountInfo) {
        with(binding.accountInfo) {
            toVisible()
            accountName.text = receivingAccount.borrowerAccName ?: "-"
            accountNo.text = receivingAccount.borrowerAccNo.toString().toDisplayAccountNoWithMask()
            val bank = masterDataViewModel.getMasterByGroup("LOS_RECEIVING_BANK")
                .find { it.code.toInt() == receivingAccount.borrowerAccBankCode?.toInt() }
            bankName.text = bank?.display ?: "-"
            branchName.text = receivingAccount.borrowerAccBranchName

            tvAllowanceNotice.toGone()
        }
    }

    override fun initObserver() {
        confirmViewModel.disbursementState.observe(viewLifecycleOwner, LoanConfirmObserver(this))
        confirmViewModel.confirmResult.observe(
            viewLifecycleOwner,
            LoanDisbursementObserver2(this)
        )
    }

    override fun initView() {
        val rootView = requireView()
        binding = LoanConfirmBinding.bind(rootView)
        compositeDisposable().add(binding.btnNext.withClick {
            // If there is no request yet, the click does nothing.
            loanDisbursementViewModel.getRequest()?.let {
                confirmViewModel.confirmDisbursement(loanDisbursementViewModel.getContractId(), it)
            }
        })

        // Load the disbursement details for the current disbursement id
        val model = confirmViewModel
        // The contract id is used as the fetch id here and is also sent with the confirm request.
        val disbursementId = loanDisbursementViewModel.getContractId()
        model.getDisbursementUseCase.execute(
            FetchParams(disbursementId),
            LoanDisbursementConfirmCallback(model)
        )

    }


}
