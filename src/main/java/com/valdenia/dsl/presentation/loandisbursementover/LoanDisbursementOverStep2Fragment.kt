package com.valdenia.dsl.presentation.loandisbursementover

import android.app.ActionItemBinding
import android.app.BaseFragment
import android.app.DocumentDetail
import android.app.LoanDisbursementOverCallback
import android.app.LoanDisbursementOverStep2Binding
import android.app.LoanDisbursementOverStep2Observer
import android.app.LoanDisbursementOverStep2Observer2
import android.app.LoanDisbursementStep2Observer
import android.app.MasterDataInfo
import android.app.SchedulerProvider
import android.app.SingleParam
import android.app.ViewClickObservable
import android.app.navigate
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementViewModel
import com.valdenia.dsl.presentation.loandisbursementover.viewmodel.LoanDisbursementOverViewModel
import android.view.View
import java.util.concurrent.TimeUnit

class LoanDisbursementOverStep2Fragment : BaseFragment(th.or.studentloan.app.R.layout.fragment_loan_disbursement_over_step2) {
    val viewModel: LoanDisbursementOverViewModel by viewModels()

    /**
     * Shared with the activity, so the contract id comes from the earlier step.
     */
    val loanViewModel: LoanDisbursementViewModel by activityViewModels()

    private lateinit var binding: LoanDisbursementOverStep2Binding

    private var rejectReasons: List<MasterDataInfo> = emptyList()


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupViews() {
        super.setupViews()
        viewModel.disbursementResult.observe(viewLifecycleOwner, LoanDisbursementOverStep2Observer(this))
        documentViewModel.isLoading.observe(viewLifecycleOwner, LoanDisbursementStep2Observer(this))
        documentViewModel.disburseId.observe(viewLifecycleOwner, LoanDisbursementOverStep2Observer2(this))
    }

    override fun loadData() {
        binding = LoanDisbursementOverStep2Binding.bind(requireView())
        // Taps within 150 ms of each other collapse into one, so a quick double tap does not
        // navigate twice.
        ViewClickObservable(binding.buttonNext)
            .debounce(150, TimeUnit.MILLISECONDS)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({
                navigate(th.or.studentloan.app.R.id.nextToLoanDisbursementOverStep3)
            }, { it.printStackTrace() }).run {
                loadingDialog.add(this)
            }
        val model = viewModel
        val disbursementId = loanViewModel.getContractId()
        model.disbursementUseCase.execute(SingleParam(disbursementId), LoanDisbursementOverCallback(model))
    }


    override fun bindDocumentItem(itemView: View, doc: DocumentDetail) {
        val bindingItem = ActionItemBinding.bind(itemView)
        // Reasons are loaded once and reused across items; an empty result is fetched again on the
        // next bind.
        if (rejectReasons.isEmpty()) {
            rejectReasons = masterDataViewModel.getMasterDataByType("LOS_INS_DOC_REJ_REASON")
        }
        val disbursement = viewModel.getDisbursement()
        val docs = disbursement?.requestDisbursementInfo?.requestCorrection?.documents
        val matchedDoc =
            docs?.firstOrNull { it.topicId == doc.topicId && it.docType == doc.docType }
        matchedDoc?.apply {
            if (!verifyResultFlag) {
                bindingItem.apply {
                    layoutReject.toVisible()

                    // Falls back to the raw code when no master entry has it.
                    val rejectReason =
                        rejectReasons.firstOrNull { it.code == matchedDoc.verifyFailReasonCode }?.display
                            ?: verifyFailReasonCode

                    // code "99" appends the free-text reason
                    tvRejectReason.text = if (matchedDoc.verifyFailReasonCode == "99") {
                        val moreDetail = matchedDoc.verifyFailReason
                        // A display of "A" and a reason of "B" gives "A : B".
                        StringBuilder(rejectReason).append(" : ").append(moreDetail).toString()
                    } else rejectReason
                }
                // Returning here keeps the attach button visible for a rejected document, so it
                // can be uploaded again.
                return@apply
            }
            // Only documents that passed verification lose the attach button.
            bindingItem.buttonAttach.toGone()
        }
    }

}
