/*
 * Drives the second step of a loan disbursement flow. It shows a document list whose rows are
 * marked against the disbursement record fetched for the current contract. loadData wires the next
 * button and starts the fetch, taking the id from the activity-scoped loan view model; the result
 * lands in disbursementViewModel. onDocumentItemBound reads that result each time a row binds.
 * setupViews ties observers for the fetch result, the submit state and the document list to the
 * view lifecycle. A row whose matched correction document failed verification shows its reject
 * reason, and a verified one loses its attach button.
 */
package com.valdenia.dsl.presentation.loandisbursementover

import android.app.ActionItemBinding
import android.app.LoanDocumentBaseFragment
import android.app.submitEnabled
import android.app.DocumentDetail
import android.app.LoanDisbursementOverCallback
import android.app.LoanDisbursementOverStep2Binding
import android.app.LoanDisbursementOverStep2Observer
import android.app.LoanDisbursementOverStep2Observer2
import android.app.LoanDisbursementStep2Observer
import android.app.MasterDataInfo
import android.app.FetchParams
import android.app.ViewClickObservable
import android.app.navigate
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementViewModel
import com.valdenia.dsl.presentation.loandisbursementover.viewmodel.LoanDisbursementOverViewModel
import android.view.View
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

@AndroidEntryPoint
class LoanDisbursementOverStep2Fragment : LoanDocumentBaseFragment(th.or.studentloan.app.R.layout.fragment_loan_disbursement_over_step2) {
    /** The disbursement read back (the base's viewModel is the document list's). */
    val disbursementViewModel: LoanDisbursementOverViewModel by viewModels()

    /** The LOS documents of the request: the base's LoanDocumentViewModel. */
    val documentViewModel get() = viewModel

    /**
     * Scoped to the activity, so the contract id set in earlier steps reaches this fragment.
     */
    val loanViewModel: LoanDisbursementViewModel by activityViewModels()

    lateinit var binding: LoanDisbursementOverStep2Binding

    /**
     * Holds the next-button subscription; clearing it in onDestroyView stops navigation clicks
     * once the view is gone.
     */
    private val disposables = CompositeDisposable()

    /**
     * Cache of reject-reason master data, filled lazily by the first row bind.
     */
    private var rejectReasons: List<MasterDataInfo> = emptyList()


    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun setupViews() {
        super.setupViews()
        disbursementViewModel.disbursementResult.observe(viewLifecycleOwner, LoanDisbursementOverStep2Observer(this))
        documentViewModel.submitEnabled.observe(viewLifecycleOwner, LoanDisbursementStep2Observer(this))
        documentViewModel.getDocumentList().observe(viewLifecycleOwner, LoanDisbursementOverStep2Observer2(this)::accept)
    }

    override fun loadData() {
        binding = LoanDisbursementOverStep2Binding.bind(requireView())
        // Debounce emits only after 150 ms without a further tap, so a burst of taps navigates
        // once.
        ViewClickObservable(binding.buttonNext)
            .debounce(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                navigate(th.or.studentloan.app.R.id.nextToLoanDisbursementOverStep3)
            }, { it.printStackTrace() }).run {
                disposables.add(this)
            }
        val model = disbursementViewModel
        // The contract id is passed as the disbursement id for the fetch.
        val disbursementId = loanViewModel.getContractId()
        model.getDisbursementUseCase.execute(FetchParams(disbursementId), LoanDisbursementOverCallback(model))
    }


    override fun onDocumentItemBound(itemView: View, doc: DocumentDetail) {
        val bindingItem = ActionItemBinding.bind(itemView)
        // Queried only while the cache is empty, so an empty master group is looked up again on
        // every row bind.
        if (rejectReasons.isEmpty()) {
            rejectReasons = masterDataViewModel.getMasterByGroup("LOS_INS_DOC_REJ_REASON")
        }
        // If this is null, for example before the fetch returns, no document matches and the row
        // keeps its default look.
        val disbursement = disbursementViewModel.getDisbursement()
        val docs = disbursement?.requestDisbursementInfo?.requestCorrection?.documents
        val matchedDoc =
            docs?.firstOrNull { it.topicID == doc.topicId && it.docType == doc.docType }
        matchedDoc?.apply {
            if (!verifyResultFlag) {
                bindingItem.apply {
                    layoutReject.toVisible()

                    // Falls back to the raw fail-reason code when no master entry has that code.
                    val rejectReason =
                        rejectReasons.firstOrNull { it.code == matchedDoc.verifyFailReasonCode }?.display
                            ?: verifyFailReasonCode

                    // code "99" appends the free-text reason
                    tvRejectReason.text = if (matchedDoc.verifyFailReasonCode == "99") {
                        val moreDetail = matchedDoc.verifyFailReason
                        // For example, display "A" with free text "B" gives "A : B".
                        StringBuilder(rejectReason).append(" : ").append(moreDetail).toString()
                    } else rejectReason
                }
                // Leaves only the apply block, so a rejected row keeps its attach button; only
                // verified rows reach toGone.
                return@apply
            }
            bindingItem.buttonAttach.toGone()
        }
    }

}
