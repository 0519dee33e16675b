/*
 * Fills a completion screen with the disbursement number, process date, title and subtitle, read
 * from the activity-scoped LoanDisbursementViewModel. m1 binds the views and wires a debounced
 * back button to P0 and a key listener. It then sets the texts in three steps, where later steps
 * override earlier ones. A static hasSubmitted flag on LoanDisbursementViewModel picks the last
 * override and is reset on every resume, so the shared view model and that flag together decide
 * what appears.
 */
package com.valdenia.dsl.presentation.loandisbursementover

import android.app.b74
import android.app.es1
import android.app.k64
import android.app.kk2
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementConfirmViewModel
import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementViewModel
import java.util.concurrent.TimeUnit
import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

class LoanDisbursementOverCompleteFragment : b74(R.layout.fragment_loan_disbursement_over_complete) {
    private val disbursementViewModel: LoanDisbursementViewModel by activityViewModels()

    private val confirmViewModel: LoanDisbursementConfirmViewModel by viewModels()

    lateinit var binding: kk2

    override fun onResume() {
        super.onResume()
        // Resets the static flag on every resume. Since m1 reads the same flag to pick the
        // skip-upload texts, what it shows depends on whether m1 ran before or after this reset.
        LoanDisbursementViewModel.hasSubmitted = false
    }

    override fun m1() {
        // Bind the layout, failing on the first missing required view
        val rootView = requireView()
        val btnBackToMain = rootView.findViewById<AppCompatButton>(R.id.btnBackToMain)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnBackToMain))
        val imgContinueToDoc = rootView.findViewById<ImageView>(R.id.imgContinueToDoc)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.imgContinueToDoc))
        val tvNo = rootView.findViewById<TextView>(R.id.tvNo)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvNo))
        val tvProcessDate = rootView.findViewById<TextView>(R.id.tvProcessDate)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvProcessDate))
        val tvSubTitle = rootView.findViewById<TextView>(R.id.tvSubTitle)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvSubTitle))
        val tvTitle = rootView.findViewById<TextView>(R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvTitle))
        binding = kk2(rootView as ConstraintLayout, btnBackToMain, imgContinueToDoc, tvNo, tvProcessDate, tvSubTitle, tvTitle)

        // Debounced click on the back-to-main button
        val btnBack = es1(binding.b)
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Debounced, so P0 runs only after 150 ms pass with no further click: taps at 0 ms
                // and 100 ms give one call near 250 ms. Errors are only printed.
                P0()
            }, { it.printStackTrace() })
        R0().c(btnBack)

        // A view gets key events only while it has focus, so it is made focusable in touch mode
        // and asked for focus before the k64 listener is set.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener(k64(this))

        val confirmResponse = disbursementViewModel.getConfirmResponse()

        val disbursementNo = confirmResponse?.disbursementNo
        // A null confirm response or a null number leaves binding.c in its layout state.
        if (disbursementNo != null) {
            binding.c.toVisible()
            binding.c.text = getString(R.string.loan_disbursement_no_over, disbursementNo)
        }

        // overlimit complete page
        val response = disbursementViewModel.currentDisbursement
        // A null response or flag counts as not matching. The display flag is read only when the
        // over-limit flag is true.
        if (response?.overLimitFlag == true && response.overLimitFlagDisplay == true) {

            // มีวันที่ให้แสดง
            val processDate = confirmResponse?.processDate
            // The date is shown only when both flags are true and the confirm response has a
            // process date.
            if (processDate != null) {
                binding.d.toVisible()
                binding.d.text = getString(R.string.loan_process_date, processDate.toDisplayDate())
            }
        } else {
            // In this branch the not-uploaded title and subtitle replace the layout texts, and the
            // date is hidden.
            binding.f.text = getString(R.string.loan_disbursement_over_complete_title_not_upload)
            binding.e.text = getString(R.string.loan_disbursement_over_complete_subtitle_not_upload)
            binding.d.toGone()
        }

        // การแสดงผลกรณีที่เลือกไม่แนบเอกสาร
        if (LoanDisbursementViewModel.hasSubmitted) {
            // Runs after the branch above, so a set hasSubmitted overrides whichever title and
            // subtitle that branch chose and hides the number and date even if they were just
            // shown.
            binding.f.text = getString(R.string.loan_disbursement_skip_complete_1)
            binding.e.text = getString(R.string.loan_disbursement_skip_complete_2)
            binding.e.toVisible()
            binding.d.toGone()
            binding.c.toGone()
        }
    }

    override fun j1() {

    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
