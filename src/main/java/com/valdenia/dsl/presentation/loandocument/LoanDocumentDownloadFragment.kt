/*
 * Shows the loan document download screen. It binds its views by hand, reads the reference, status
 * and person type that LoanDocumentDownloadActivity placed in its companion fields, and asks
 * LoanDocumentGenerateViewModel to generate a document whose type depends on the status.
 * Generation state, the document list and the document file come back through LiveData observed
 * with viewLifecycleOwner, each passed to an observer class that receives this fragment. Clicks on
 * the download button go to LoanDocumentDownloadClickListener, which is also given the fragment.
 */
package com.valdenia.dsl.presentation.loandocument

import android.app.LoanDocumentDownloadBinding
import android.app.LoanDocumentDownloadClickListener
import android.app.LoanDocumentDownloadStateObserver
import android.app.LoanDocumentFileObserver
import android.app.LoanDocumentObserver2
import android.app.ObservingFragment
import android.app.LoadingLayoutBinding
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementLandingViewModel
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentGenerateViewModel
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel
import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementViewModel

import th.or.studentloan.app.R

class LoanDocumentDownloadFragment : ObservingFragment(R.layout.fragment_loan_document_download) {
    /**
     * viewModels scopes an instance to this fragment, while activityViewModels shares
     * signDisbursementViewModel with the host activity and its other fragments.
     */
    private val disbursementLandingViewModel by viewModels<LoanDisbursementLandingViewModel>()
    val loanDocumentGenerateViewModel by viewModels<LoanDocumentGenerateViewModel>()
    private val signDisbursementViewModel by activityViewModels<SignDisbursementViewModel>()
    val loanDocumentViewModel by viewModels<LoanDocumentViewModel>()

    /**
     * Assigned only in setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LoanDocumentDownloadBinding
    /**
     * These fields are copied from the activity's companion in setupViews and stay empty strings
     * if the activity never set them or has already cleared them.
     */
    var refId: String = ""
    var statusCode: String = ""
    var personType: String = ""


    override fun onDestroyView() {
        super.onDestroyView()
    }
        /**
         * Observers bound to viewLifecycleOwner are removed when the view is destroyed, so
         * observing again after the view is recreated does not stack duplicate observers.
         */
        override fun observeViewModels() {
            loanDocumentGenerateViewModel.getResult().observe(
                viewLifecycleOwner, LoanDocumentDownloadStateObserver(this)
            )
            loanDocumentViewModel.getDocumentList().observe(
                viewLifecycleOwner, LoanDocumentObserver2(this)
            )
            loanDocumentViewModel.getDocumentFile().observe(
                viewLifecycleOwner, LoanDocumentFileObserver(this)
            )
        }

    override fun setupViews() {
        // requireView throws IllegalStateException when no view exists yet or it has been
        // destroyed.
        val view = requireView()
        // Tracks the view being looked up so a missing one can be named
        var id = R.id.buttonDownload
        // Each lookup records its id first, so the exception names the first missing view.
        binding = run bind@{
            val buttonDownload = view.findViewById<MaterialButton>(R.id.buttonDownload) ?: return@bind null
            id = R.id.buttonSample
            val buttonSample = view.findViewById<MaterialButton>(R.id.buttonSample) ?: return@bind null
            id = R.id.cvDownload
            val cvDownload = view.findViewById<MaterialCardView>(R.id.cvDownload) ?: return@bind null
            id = R.id.layoutDownload
            val layoutDownload = view.findViewById<LinearLayout>(R.id.layoutDownload) ?: return@bind null
            id = R.id.llDocumentDownload
            val llDocumentDownload = view.findViewById<LinearLayout>(R.id.llDocumentDownload) ?: return@bind null
            id = R.id.loading
            val loading = view.findViewById<View>(R.id.loading) ?: return@bind null
            // The loading view gets its own nested binding instead of being stored as a plain
            // View.
            val loadingBinding = LoadingLayoutBinding.bind(loading)
            id = R.id.tvDocumentDownloadSubTitle
            val tvDocumentDownloadSubTitle =
                view.findViewById<TextView>(R.id.tvDocumentDownloadSubTitle) ?: return@bind null
            id = R.id.tvDocumentDownloadTitle
            val tvDocumentDownloadTitle =
                view.findViewById<AppCompatTextView>(R.id.tvDocumentDownloadTitle) ?: return@bind null
            id = R.id.tvDocumentLabel
            val tvDocumentLabel = view.findViewById<AppCompatTextView>(R.id.tvDocumentLabel) ?: return@bind null
            id = R.id.tvDocumentSubLabel
            val tvDocumentSubLabel = view.findViewById<AppCompatTextView>(R.id.tvDocumentSubLabel) ?: return@bind null
            id = R.id.vDocumentDownload
            val vDocumentDownload = view.findViewById<View>(R.id.vDocumentDownload) ?: return@bind null
            // The root is cast to ConstraintLayout, so a layout with a different root type throws
            // ClassCastException here.
            LoanDocumentDownloadBinding(
                view as ConstraintLayout, buttonDownload, buttonSample, cvDownload,
                layoutDownload, llDocumentDownload, loadingBinding, tvDocumentDownloadSubTitle,
                tvDocumentDownloadTitle, tvDocumentLabel, tvDocumentSubLabel, vDocumentDownload
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The values are read once; later changes to the activity's companion fields do not reach
        // this fragment.
        refId = LoanDocumentDownloadActivity.refId
        statusCode = LoanDocumentDownloadActivity.statusCode
        personType = LoanDocumentDownloadActivity.personType
        // The match is a case-insensitive substring test, so "dsb_ok" and "xDsBx" both choose the
        // disbursement paper, while "pending" or an empty string falls to the contract with
        // consent.
        if (statusCode.contains("DSB", true)) {
            binding.tvDocumentDownloadTitle.text = requireContext().getString(R.string.document_download_title_2)
            // personType is sent as the topicId.
            loanDocumentGenerateViewModel.generateDocument(
                refId = refId,
                topicId = personType,
                docType = "loan_disbursement_paper"
            )
        } else {
            binding.tvDocumentDownloadTitle.text = requireContext().getString(R.string.document_download_title_1)
            loanDocumentGenerateViewModel.generateDocument(
                refId = refId,
                topicId = personType,
                docType = "loan_contract_with_consent"
            )
        }
        // The listener is attached only after the generation request has been made.
        binding.buttonDownload.setOnClickListener(LoanDocumentDownloadClickListener(this))
    }
}
