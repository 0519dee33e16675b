/*
 * Screen that fetches a disbursement for the contract id held in the activity-scoped view model
 * and shows the result through a state observer. setupViews observes the fragment's own view
 * model, and loadData binds the layout, wires the edit button and starts the fetch.
 */
package com.valdenia.dsl.presentation.loandisbursementover

import android.app.BaseLayoutFragment
import android.app.FetchParams
import android.app.LoanDisbursementOverCallback
import android.app.LoanDisbursementOverEditBinding
import android.app.LoanDisbursementOverEditStateObserver
import android.app.NavigationOptions
import android.app.es1
import android.app.navigate

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementViewModel
import com.valdenia.dsl.presentation.loandisbursementover.viewmodel.LoanDisbursementOverViewModel

import th.or.studentloan.app.R

import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

class LoanDisbursementOverEditFragment :
    BaseLayoutFragment(R.layout.fragment_loan_disbursement_over_edit) {

    /**
     * Assigned in loadData, so reading it earlier throws.
     */
    lateinit var binding: LoanDisbursementOverEditBinding

    private val loanDisbursementOverViewModel: LoanDisbursementOverViewModel by viewModels()
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity.
     */
    private val loanDisbursementViewModel: LoanDisbursementViewModel by activityViewModels()

    override fun setupViews() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
        loanDisbursementOverViewModel.disbursementResult.observe(viewLifecycleOwner, LoanDisbursementOverEditStateObserver(this))
    }

    override fun loadData() {
        // Binds the layout already inflated from the constructor's layout id.
        binding = LoanDisbursementOverEditBinding.bind(requireView())

        disposables().add(es1(binding.buttonEdit)
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                navigate(
                    actionId = R.id.actionToLoanDisbursementOver,
                    // Single top, pop back to and including this screen, no animations
                    navOptions = NavigationOptions(
                        true,
                        R.id.loanDisbursementOverEditFragment,
                        true, -1, -1, -1, -1
                    )
                )
            }, { it.printStackTrace() })
        )

        val disbursementId = loanDisbursementViewModel.getContractId()
        // The callback gets the same view model whose disbursementResult is observed in
        // setupViews.
        loanDisbursementOverViewModel.getDisbursementUseCase.execute(
            FetchParams(disbursementId),
            LoanDisbursementOverCallback(loanDisbursementOverViewModel)
        )
    }

}
