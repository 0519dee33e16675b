/*
 * Builds the loan disbursement landing screen, which hides two layout sections, wires three
 * buttons to click handlers and starts a check for a new disbursement. bindViews binds the layout,
 * subscribes to the clicks and calls checkNewDisbursementUseCase with an observer that holds
 * landingViewModel. observeViewModel hands that view model's checkResult to
 * LoanDisbursementObserver3, which holds this fragment.
 */
package com.valdenia.dsl.presentation.loandisbursement

import android.app.CompleteScreenFragment
import android.app.DisbursementLandingObserver
import android.app.DocumentDownloadAction2
import android.app.EmptyParams
import android.app.LoanDisbursementLandingBinding
import android.app.LoanDisbursementLandingObserver
import android.app.LoanDisbursementObserver3
import android.app.SubmitDetailNavigator
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.jakewharton.rxbinding3.view.clicks
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractViewModel
import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementLandingViewModel
import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementViewModel
import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementViewModel
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppViewModel

import java.util.concurrent.TimeUnit

import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

class LoanDisbursementLandingFragment :
    CompleteScreenFragment(R.layout.fragment_loan_disbursement_landing) {

    /**
     * Set only in bindViews, so reading it before bindViews runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LoanDisbursementLandingBinding

    /**
     * Scoped to this fragment, so its checkResult is dropped with the fragment.
     */
    val landingViewModel: LoanDisbursementLandingViewModel by viewModels()
    /**
     * Scoped to the activity, so it is shared with any other fragment of that activity that asks
     * for the same type.
     */
    val loanAppViewModel: LoanAppViewModel by activityViewModels()
    val loanContractViewModel: LoanContractViewModel by activityViewModels()
    val loanDisbursementViewModel: LoanDisbursementViewModel by activityViewModels()
    val signDisbursementViewModel: SignDisbursementViewModel by activityViewModels()

    var stateText: String = ""
    var labelText: String = ""
    var valueText: String = ""

    override fun observeViewModel() {
        // Tied to viewLifecycleOwner, so results stop arriving once the view is destroyed and
        // never reach a stale binding.
        landingViewModel.checkResult.observe(viewLifecycleOwner, LoanDisbursementObserver3(this))
    }

    override fun bindViews() {
        // requireView throws IllegalStateException if the view does not exist yet.
        binding = LoanDisbursementLandingBinding.bind(requireView())
        binding.apply {
            inactive.toGone()
            progress.toGone()
            // debounce passes a click on only after 150 ms with no further click, so a burst of
            // taps yields one call; it emits on a background scheduler, hence observeOn the main
            // thread. Errors only print a stack trace.
            compositeDisposable.add(
                progress.btnContinue
                    .clicks()
                    .debounce(150, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DisbursementLandingObserver<Unit>(this@LoanDisbursementLandingFragment)) { it.printStackTrace() }
            )
            // Same 150 ms debounce and main-thread handoff as the continue button.
            compositeDisposable.add(
                progress.btnDetail
                    .clicks()
                    .debounce(150, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SubmitDetailNavigator<Unit>(this@LoanDisbursementLandingFragment)) { it.printStackTrace() }
            )
            compositeDisposable.add(
                progress.btnDownload
                    .clicks()
                    .debounce(150, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DocumentDownloadAction2<Unit>(this@LoanDisbursementLandingFragment)) { it.printStackTrace() }
            )
            // Runs on every bindViews call, so each new view starts a fresh check.
            landingViewModel.checkNewDisbursementUseCase.execute(EmptyParams(), LoanDisbursementLandingObserver(landingViewModel))
        }

    }

    companion object {
        const val defaultCode: Int = 0
    }
}
