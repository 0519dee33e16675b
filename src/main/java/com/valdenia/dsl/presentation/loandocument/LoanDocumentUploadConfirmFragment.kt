/*
 * Shows the documents picked on an earlier step and submits the loan application once the user
 * ticks the legal confirmation. The list comes once from the activity-shared
 * DocumentListViewModel. The isLegalChecked flag drives the checkbox look and whether confirm is
 * enabled. A debounced confirm tap calls submitLoanApp, and the result comes back through
 * observers set up in observeViewModels, not from the click itself.
 */
package com.valdenia.dsl.presentation.loandocument

import android.app.BaseConfirmFragment
import android.app.ClickEventObservable
import android.app.DocumentListViewModel
import android.app.FragmentLoanDocumentUploadConfirmBinding
import android.app.LoanDocumentConfirmSelectionLambda
import android.app.LoanDocumentFileObserver
import android.app.LoanDocumentUploadConfirmObserver
import android.app.LoanItemAdapter
import android.app.ivCheckbox
import android.app.setHtmlText
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.valdenia.dsl.core.extension.toEnableOrDisable
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitActivity
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppConfirmViewModel
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppViewModel
import th.or.studentloan.app.R
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 *
 * Fragment for confirming loan document submission.
 *
 * */
class LoanDocumentUploadConfirmFragment : BaseConfirmFragment(R.layout.fragment_loan_document_upload_confirm) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Scoped to this fragment, so its submit response lives only as long as this screen.
     */
    private val loanAppConfirmViewModel: LoanAppConfirmViewModel by viewModels()
    val loanDocumentViewModel: LoanDocumentViewModel by viewModels()
    val loanAppViewModel: LoanAppViewModel by activityViewModels()
    /**
     * Activity-scoped, so its results are shared with other fragments of the same activity.
     */
    private val confirmViewModel: DocumentListViewModel by activityViewModels()
    private lateinit var binding: FragmentLoanDocumentUploadConfirmBinding
    /**
     * Starts false, so the confirm button begins disabled until the legal box is tapped.
     */
    private var isLegalChecked = false

    /**
     * Maps isLegalChecked to the checkbox icon, box background and confirm button state; call it
     * after every change to the flag so they stay in step.
     */
    private fun updateCheckBoxState() {
        binding.confirm.apply {
            if (isLegalChecked) {
                // Checked state
                ivCheckbox.setImageResource(R.drawable.ic_checkbox_checked)
                layoutCheckBoxLegal.setBackgroundResource(R.drawable.bg_legal_confirm_active)
            } else {
                // Unchecked state
                ivCheckbox.setImageResource(R.drawable.ic_checkbox_unchecked)
                layoutCheckBoxLegal.setBackgroundResource(R.drawable.bg_legal_confirm)
            }
        }
        binding.buttonConfirm.toEnableOrDisable(isLegalChecked)
    }

    /**
     * Observers receive this fragment and are bound to viewLifecycleOwner, so they stop when the
     * view is destroyed.
     */
    override fun observeViewModels() {
        loanAppConfirmViewModel.responseLiveData.observe(viewLifecycleOwner, LoanDocumentUploadConfirmObserver(this))
        loanDocumentViewModel.getDocumentFile().observe(viewLifecycleOwner, LoanDocumentFileObserver(this))
    }


    override fun onViewCreated() {
        // Initialize view binding
        binding = FragmentLoanDocumentUploadConfirmBinding.bind(requireView())

        val adapter = LoanItemAdapter(LoanDocumentConfirmSelectionLambda(this))
        binding.recyclerView.adapter = adapter

        // Takes one snapshot of the shared results; null becomes an empty list, and later changes
        // to results are not passed on by this call.
        adapter.submitItems(confirmViewModel.results.value ?: emptyList())

        // Run before any tap so the initial unchecked look and disabled button are applied.
        updateCheckBoxState()

        setHtmlText(binding.legal.tvInfo, R.string.loan_submit_document_confirm)

        // Debounced click handling, errors are only printed
        val disposable = ClickEventObservable(binding.buttonConfirm)
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Passes the app id, "submit" and an empty string; the outcome arrives at
                // LoanDocumentUploadConfirmObserver through responseLiveData.
                loanAppConfirmViewModel.submitLoanApp(loanAppViewModel.getAppId(), "submit", "")
            }, { it.printStackTrace() })
        disposables.add(disposable)

        binding.confirm.apply {
            tvDisclaimer.setText(R.string.loan_submit_document_disclaimer)

            layoutCheckBoxLegal.setOnClickListener {
                // Each tap flips the flag: false to true enables confirm, and a second tap
                // disables it again.
                isLegalChecked = !isLegalChecked
                updateCheckBoxState()
            }
        }

        (activity as LoanSubmitActivity).binding.ivStep.setBackgroundResource(R.drawable.ic_progress_2_of_3)
    }
}
