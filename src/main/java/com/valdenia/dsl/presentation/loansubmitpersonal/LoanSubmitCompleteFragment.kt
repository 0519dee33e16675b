/*
 * Builds the screen shown after a loan application is submitted, all inside the m1() override. It
 * looks up six views by ID and wraps them with the root layout into a ql2 binding. It then wires
 * two buttons through debounced click streams: the first calls e1 with the document-upload action,
 * and the second calls P0. It reads the submit response from the activity-scoped LoanAppViewModel,
 * which holds whatever an earlier screen in the same activity stored, and shows the formatted
 * process date when one exists. Finally the root view takes focus and gets a key listener.
 */
package com.valdenia.dsl.presentation.loansubmitpersonal

import android.app.bo4
import android.app.es1
import android.app.ql2
import android.app.BackKeyListener4
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppViewModel
import th.or.studentloan.app.R
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 *
 * - The Loan Application Complete page of Student Loan Product.
 * - This page is used to display the result of the Loan application submission.
 *
 */

class LoanSubmitCompleteFragment :
    bo4(R.layout.fragment_loan_submit_personal_complete) {

    private val loanViewModel: LoanAppViewModel by activityViewModels()

    private lateinit var binding: ql2

    override fun m1() {
        // requireView() throws if no view has been created yet, so this code must run only after
        // the layout is inflated.
        val rootView = requireView()

        // every view of the layout is required
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

        // Each lookup fails fast with a NullPointerException that names the missing resource,
        // rather than building a binding that holds null views.
        val btnAttachFile = rootView.findViewById<AppCompatButton>(R.id.btnAttachFile)
            ?: missingView(R.id.btnAttachFile)
        val btnBackToMainPage = rootView.findViewById<AppCompatButton>(R.id.btnBackToMainPage)
            ?: missingView(R.id.btnBackToMainPage)
        val imgContinueToDoc = rootView.findViewById<ImageView>(R.id.imgContinueToDoc)
            ?: missingView(R.id.imgContinueToDoc)
        val tvProcessDate = rootView.findViewById<TextView>(R.id.tvProcessDate)
            ?: missingView(R.id.tvProcessDate)
        val tvSubTitle = rootView.findViewById<TextView>(R.id.tvSubTitle)
            ?: missingView(R.id.tvSubTitle)
        val tvTitle = rootView.findViewById<TextView>(R.id.tvTitle)
            ?: missingView(R.id.tvTitle)

        // The cast assumes the layout root is a ConstraintLayout. The code below relies on b being
        // the attach button, c the back button and d the process-date text, so the argument order
        // matters.
        binding = ql2(
            rootView as ConstraintLayout,
            btnAttachFile,
            btnBackToMainPage,
            imgContinueToDoc,
            tvProcessDate,
            tvSubTitle,
            tvTitle
        )

        // debounce emits only after 150 ms with no further click, so a burst of taps causes one
        // navigation. observeOn then moves the handler back to the main thread. Errors are only
        // printed.
        binding.apply {
            //Attach file
            this@LoanSubmitCompleteFragment.R0().c(
                es1(this.b).debounce(150L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    this@LoanSubmitCompleteFragment.e1(R.id.actionToDocumentUpload)
                }, { it.printStackTrace() })
            )

            //Back to main page
            this@LoanSubmitCompleteFragment.R0().c(
                es1(this.c).debounce(150L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    this@LoanSubmitCompleteFragment.P0()
                }, { it.printStackTrace() })
            )
        }

        // The response and its processDate may each be null, and in either case the date view
        // keeps its layout-defined visibility and text.
        loanViewModel.getSubmitResponse()?.apply {
            this.processDate?.let { processDate ->
                this@LoanSubmitCompleteFragment.binding.d.apply {
                    this.toVisible()
                    text = getString(R.string.loan_process_date, processDate.toDisplayDate())
                }
            }
        }


        // The root view must be focusable in touch mode and hold focus, or the key listener set
        // below receives no key events.
        view?.apply {
            // request focus
            isFocusableInTouchMode = true
            requestFocus()

            setOnKeyListener(BackKeyListener4(this@LoanSubmitCompleteFragment))
        }
    }


    /** over write methods */
    override fun j1() {
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
