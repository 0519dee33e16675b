/*
 * Shows the final screen after a disbursement is signed, filling its texts once from the
 * activity-scoped SignDisbursementViewModel that the signing screens share. bindViews binds the
 * layout, wires the back-to-main button and the back key, then fills in the subtitle, signed date
 * and disbursement number. observeViewModel subscribes to nothing, so later changes in the view
 * model are not shown on this screen.
 */
package com.valdenia.dsl.presentation.loansigndisbursement

import android.app.ApplicantInfo
import android.app.BackKeyListener
import android.app.CompleteScreenFragment
import android.app.LoanSignDisbursementCompleteBinding
import android.app.Resource
import androidx.fragment.app.activityViewModels
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementViewModel
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class LoanSignDisbursementCompleteFragment :
    CompleteScreenFragment(R.layout.fragment_loan_sign_disbursement_complete) {
    private lateinit var binding: LoanSignDisbursementCompleteBinding
    /**
     * Activity-scoped, so this is the same instance the signing screens used, and it still holds
     * their state and result.
     */
    private val viewModel: SignDisbursementViewModel by activityViewModels()

    override fun observeViewModel() {
    }

    override fun bindViews() {
        binding = LoanSignDisbursementCompleteBinding.bind(requireView())
        binding.run {
            // The click subscription goes into compositeDisposable so it is disposed along with
            // the base class's other subscriptions.
            compositeDisposable.add(btnBackToMain.withClick { backToMain() })

            setupBackHandler()
            setupUI()
            displayDates()
            displayDisbursementNo()
        }
    }

    // Lets the root view receive key events so the back key can be handled here.
    private fun setupBackHandler() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener(BackKeyListener(this))
    }

    // Applicants aged 20 or over get a different subtitle.
    private fun LoanSignDisbursementCompleteBinding.setupUI() {
        val userProfile = getUserProfile()
        // Example: an age of 20 switches to the age subtitle, while 19 keeps the subtitle set in
        // the layout.
        if (userProfile.age >= 20) {
            tvSubTitle.setText(R.string.sign_disbursement_complete_age_subtitle)
        }
    }

    private fun LoanSignDisbursementCompleteBinding.displayDates() {
        // Reads the current state once; if the state or signedDate is null, tvProcessDate keeps
        // its layout text.
        val date = viewModel.stateValue.value?.signedDate
        if (date != null)
            tvProcessDate.text =
                getString(R.string.loan_process_date, date.toDisplayDate())
    }

    private fun LoanSignDisbursementCompleteBinding.displayDisbursementNo() {
        // Only a Success result yields data; any other result or a null value leaves data null,
        // and then tvNo is not touched.
        val data = (viewModel.resultEvent.value as? Resource.Success<*>)?.data as ApplicantInfo?
        data?.disbursementNo?.let {
            tvNo.toVisible()
            tvNo.text = getString(R.string.loan_disbursement_no, it)
        }
    }


}
