/*
 * Shows the screen that confirms a loan application was submitted. bindViews reads the submit
 * response from the activity-scoped LoanAppViewModel once and shows the application number and
 * process date only when each is present. It also makes the root view catch key events and turns
 * taps on the back button into a single backToMain call. observeViewModel observes nothing.
 */
package com.valdenia.dsl.presentation.loansubmitaddress

import android.app.AndroidSchedulers
import android.app.BackKeyListener3
import android.app.CompleteScreenFragment
import android.app.LoanDocumentUploadCompleteBinding
import android.app.ViewClickObservable
import androidx.fragment.app.activityViewModels
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppViewModel
import java.util.concurrent.TimeUnit
import th.or.studentloan.app.R

class LoanSubmitAddressDopaCompleteFragment : CompleteScreenFragment(R.layout.fragment_loan_document_upload_complete) {
    lateinit var binding: LoanDocumentUploadCompleteBinding
    private val viewModel by activityViewModels<LoanAppViewModel>()

    override fun bindViews() {
        binding = LoanDocumentUploadCompleteBinding.bind(requireView())

        // Each field is handled on its own: a null response or a null field leaves that TextView
        // as the layout defines it, with no text set.
        viewModel.getSubmitResponse()?.loanAppNo?.let {
            binding.tvNo.toVisible()
            binding.tvNo.text = getString(R.string.loan_app_no, it)
        }

        viewModel.getSubmitResponse()?.processDate?.let {
            binding.tvProcessDate.toVisible()
            binding.tvProcessDate.text = getString(R.string.loan_process_date, it.toDisplayDate())
        }

        // The root must be focusable in touch mode and hold focus, or setOnKeyListener never
        // receives key events such as back.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener(BackKeyListener3(this))

        // debounce emits only after 150 ms with no further taps, so a burst of taps ends in one
        // backToMain call 150 ms after the last tap. The subscription lives in
        // compositeDisposable, and errors are printed rather than passed on.
        compositeDisposable.add(
            ViewClickObservable(binding.buttonBackToMainPage)
                .debounce(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ backToMain() }, { it.printStackTrace() })
        )
    }

    override fun observeViewModel() {
        // Not apply
    }

    companion object {
        const val defaultCode = 0
    }
}
