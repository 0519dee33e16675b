/*
 * Shows the upload-complete screen: income-flow title and description, or the application number
 * and process date from the shared submit response. All data comes from the activity-scoped
 * LoanAppViewModel in onViewCreated. The root view is made focusable for the back-key listener.
 * The only button leads to goToHome through a debounced stream kept in disposables.
 */
package com.valdenia.dsl.presentation.loandocument

import android.app.BaseConfirmFragment
import android.app.ClickEventObservable
import android.app.FragmentLoanDocumentUploadCompleteBinding
import android.app.LoanDocumentBackKeyListener
import androidx.fragment.app.activityViewModels
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppViewModel
import th.or.studentloan.app.R
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 *
 * Fragment shown after the loan documents have been uploaded.
 *
 * */
class LoanDocumentUploadCompleteFragment : BaseConfirmFragment(R.layout.fragment_loan_document_upload_complete) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private lateinit var binding: FragmentLoanDocumentUploadCompleteBinding
    private val loanAppViewModel: LoanAppViewModel by activityViewModels()

    override fun onViewCreated() {
        binding = FragmentLoanDocumentUploadCompleteBinding.bind(requireView())

        // The reference number alone picks the branch; in income mode the number and process date
        // views are not touched here.
        val isUploadToIncomeMode = loanAppViewModel.getReferenceNo() == "LN_ATCH_DOC_INCOME"
        if (isUploadToIncomeMode) {
            binding.tvTitle.setText(R.string.loan_submit_document_income_title)
            binding.tvDescription.setText(R.string.loan_submit_document_income_description)
        } else {
            // Each view is made visible only when both the submit response and that field are
            // non-null, so a missing response leaves both views as the layout set them.
            loanAppViewModel.getSubmitResponse()?.loanAppNo?.let { loanAppNo ->
                binding.tvNo.toVisible()
                binding.tvNo.text = getString(R.string.loan_app_no, loanAppNo)
            }

            loanAppViewModel.getSubmitResponse()?.processDate?.let { processDate ->
                binding.tvProcessDate.toVisible()
                binding.tvProcessDate.text = getString(R.string.loan_process_date, processDate.toDisplayDate())
            }
        }

        // Take focus so the root view receives key events
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        // The listener is given this fragment and only gets key events because the root view was
        // focused just above.
        view?.setOnKeyListener(LoanDocumentBackKeyListener(this))

        // Debounced click handling, errors are only printed
        val disposable = ClickEventObservable(binding.buttonBackToMainPage)
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                //back to main page
                goToHome()
            }, { it.printStackTrace() })
        // Debounce emits only after 150 ms with no further tap, so a burst of taps gives one
        // goToHome call; observeOn brings that call back to the main thread, and adding to
        // disposables lets the base class end the subscription.
        disposables.add(disposable)
    }

    override fun observeViewModels() {
    }
}
