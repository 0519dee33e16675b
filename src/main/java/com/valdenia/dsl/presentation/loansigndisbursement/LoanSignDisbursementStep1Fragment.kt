/*
 * Runs the first step of signing a disbursement. setupViews attaches LiveData observers to one
 * activity-scoped and three fragment-scoped view models, each observer given this fragment.
 * loadData binds the view, fills the texts and sets up the clicks. The continue button stays
 * disabled until the legal confirmation box is ticked, and then it navigates to nextToChannelOtp.
 * The detail button asks LoanDocumentViewModel for a PDF built from values in the shared
 * SignDisbursementViewModel, and that view model's file LiveData is observed by
 * LoanSignFileObserver.
 */
package com.valdenia.dsl.presentation.loansigndisbursement

import android.app.DisbursementIdListener
import android.app.LoanSignDisbursementClickListener
import android.app.LoanSignDisbursementObserver3
import android.app.LoanSignDisbursementObserver4
import android.app.BaseLayoutFragment
import android.app.LoanSignDisbursementStep1Binding
import android.app.LoanSignFileObserver
import android.app.LoanSignStatusObserver
import android.app.ResultEventObserver
import android.app.navigate
import android.app.setHtmlText
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.valdenia.dsl.core.extension.makeLinks
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toEnableOrDisable
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentGenerateViewModel
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel
import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementStatusViewModel
import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementViewModel
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class LoanSignDisbursementStep1Fragment :
    BaseLayoutFragment(R.layout.fragment_loan_sign_disbursement_step1) {
    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity, and
     * the id, detail and status values read below come from it.
     */
    val signDisbursementViewModel: SignDisbursementViewModel by activityViewModels()
    /**
     * These three are scoped to this fragment and are recreated with it.
     */
    val signDisbursementStatusViewModel: SignDisbursementStatusViewModel by viewModels()
    val loanDocumentViewModel: LoanDocumentViewModel by viewModels()
    val loanDocumentGenerateViewModel: LoanDocumentGenerateViewModel by viewModels()

    /**
     * Assigned only in loadData, and reading it before then throws.
     */
    lateinit var binding: LoanSignDisbursementStep1Binding
    /**
     * Holds the checkbox state in memory only. It is not saved and is reset in loadData.
     */
    private var isLegalChecked: Boolean = false

    override fun setupViews() {
        signDisbursementViewModel.idValue.observe(viewLifecycleOwner, DisbursementIdListener(this))
        signDisbursementStatusViewModel.statusResult.observe(viewLifecycleOwner, LoanSignStatusObserver(this))
        signDisbursementStatusViewModel.unitResult.observe(viewLifecycleOwner, LoanSignDisbursementObserver3(this))

        loanDocumentGenerateViewModel.getResult().observe(viewLifecycleOwner, LoanSignDisbursementObserver4(this))

        loanDocumentViewModel.getDocumentFile().observe(viewLifecycleOwner, LoanSignFileObserver(this))

        // ResultEventObserver is passed as it stands, not constructed with this fragment like the
        // other observers.
        signDisbursementViewModel.resultEvent.observe(viewLifecycleOwner, ResultEventObserver)
    }

    override fun loadData() {
        binding = LoanSignDisbursementStep1Binding.bind(requireView())
        // The profile sync section is shown unless the feature flag hides it
        binding.legal.toVisibleOrGone(isFeatureEnabled("MENU.LOAN_DISBURSE.SYNC_PROFILE.HIDE").not())
        setHtmlText(binding.legal.tvInfo, R.string.loan_sign_disbursement_step1_edit_profile_title)
        binding.confirm.tvDisclaimerTitle.setText(R.string.sign_disbursement_contract_confirm)
        binding.confirm.tvDisclaimerDetail.setText(R.string.sign_disbursement_disclaimer_info)
        // Resetting the flag and disabling the button together keeps the button state in step with
        // the flag on every load.
        isLegalChecked = false
        binding.btnContinue.toDisable()
        // withClick returns a disposable, and adding it to compositeDisposable keeps it with the
        // fragment's other subscriptions.
        binding.btnContinue.withClick {
            navigate(R.id.nextToChannelOtp)
        }.let { compositeDisposable.add(it) }
        binding.btnDetail.withClick {
            // A missing detail value or status is sent as an empty string, and isTemplate is true
            // only when getNameOrEmpty() returns exactly "B".
            loanDocumentViewModel.downloadPdf(
                isTemplate = signDisbursementViewModel.getNameOrEmpty() == "B",
                refId = signDisbursementViewModel.getIdOrEmpty(),
                docId = signDisbursementViewModel.detailValue.value?.docID ?: "",
                topicId = signDisbursementViewModel.detailValue.value?.topicID ?: "",
                appStatusCode = signDisbursementViewModel.statusValue.value ?: ""
            )
        }.let { compositeDisposable.add(it) }
        // The same "B" comparison decides whether layoutLegal is shown.
        if (signDisbursementViewModel.getNameOrEmpty() == "B") {
            binding.layoutLegal.toVisible()
        } else {
            binding.layoutLegal.toGone()
        }

        binding.confirm.layoutCheckBoxLegal.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Each tap flips the state. For example, a first tap checks the box and enables
                // continue, and a second tap unchecks it and disables continue again.
                isLegalChecked = !isLegalChecked
                binding.apply {
                    if (isLegalChecked) {
                        confirm.checkBox.setImageResource(R.drawable.ic_checkbox_checked)
                        confirm.layoutCheckBoxLegal.setBackgroundResource(
                            R.drawable.bg_legal_confirm_active
                        )
                    } else {
                        confirm.checkBox.setImageResource(R.drawable.ic_checkbox_unchecked)
                        confirm.layoutCheckBoxLegal.setBackgroundResource(R.drawable.bg_legal_confirm)
                    }
                    btnContinue.toEnableOrDisable(isLegalChecked)
                }
            }
        })

        // Makes the text matching the loan_edit_profile_button string inside tvInfo clickable,
        // handled by LoanSignDisbursementClickListener.
        binding.legal.tvInfo.makeLinks(
            getString(R.string.loan_edit_profile_button) to LoanSignDisbursementClickListener(this)
        )
    }
}
