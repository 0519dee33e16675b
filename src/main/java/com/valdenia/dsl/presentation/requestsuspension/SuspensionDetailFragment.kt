/*
 * Shows the details of a suspension request and lets the user cancel it or go on to upload
 * documents. observeViewModels ties five LiveData streams to observer classes that receive this
 * fragment. bindViews binds the layout, hides the main content behind a loading indicator, and
 * wires two debounced click handlers. It then starts the suspension info request, whose callback
 * receives the shared SuspensionDetailViewModel.
 */
package com.valdenia.dsl.presentation.requestsuspension

import android.app.AlertDialogComponent
import android.app.DocumentFileObserver
import android.app.FragmentSuspensionDetailBinding
import android.app.LoanDisbursementDetailViewModel
import android.app.LoanStatusRequest
import android.app.MainScheduler
import android.app.MasterDataInfo
import android.app.OkListener
import android.app.SuspensionBaseFragment
import android.app.SuspensionDetailStateObserver
import android.app.SuspensionInfoCallback
import android.app.SuspensionResultObserver
import android.app.SuspensionStateObserver
import android.app.UserInfoResultObserver
import android.app.ViewClickObservable
import android.app.navigateTo
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.underline
import com.valdenia.dsl.presentation.edituserinfo.viewmodel.EditUserInfoViewModel
import com.valdenia.dsl.presentation.requestdocument.viewmodel.DocumentViewModel
import com.valdenia.dsl.presentation.requestsuspension.viewmodel.SuspensionDetailViewModel
import th.or.studentloan.app.R
import java.util.concurrent.TimeUnit

class SuspensionDetailFragment :
    SuspensionBaseFragment(R.layout.fragment_suspension_detail) {
    val activityViewModel: LoanDisbursementDetailViewModel by activityViewModels()

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * state.
     */
    val suspensionDetailViewModel: SuspensionDetailViewModel by activityViewModels()

    val editUserInfoViewModel: EditUserInfoViewModel by activityViewModels()
    /**
     * Unlike the others, this one is scoped to the fragment, so its fileResult state is dropped
     * along with the fragment.
     */
    val documentViewModel: DocumentViewModel by viewModels()

    /**
     * Every stream is observed with viewLifecycleOwner, so delivery stops when the view is
     * destroyed and restarts when it is recreated, without the observers piling up.
     */
    override fun observeViewModels() {
        suspensionDetailViewModel.suspensionInfoState.observe(
            viewLifecycleOwner,
            SuspensionDetailStateObserver(this)
        )

        suspensionDetailViewModel.deleteState.observe(
            viewLifecycleOwner,
            SuspensionResultObserver(this)
        )

        suspensionDetailViewModel.reportState.observe(
            viewLifecycleOwner,
            SuspensionStateObserver(this)
        )

        documentViewModel.fileResult.observe(
            viewLifecycleOwner,
            DocumentFileObserver(this)
        )

        editUserInfoViewModel.userInfoResult.observe(
            viewLifecycleOwner,
            UserInfoResultObserver(this)
        )
    }

    /**
     * Set only in bindViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSuspensionDetailBinding
    var occupations: List<MasterDataInfo>? = null
    override fun bindViews() {
        // requireView throws if the view is not created yet, so this must run after the layout is
        // inflated.
        binding = FragmentSuspensionDetailBinding.bind(requireView())
        occupations = masterDataViewModel.getMasterByGroup("OCCUPATION")

        // Starts in loading mode: the loader is shown, and the content, cancel link and occupation
        // section are hidden. Nothing in this method makes them visible again.
        binding.ctLoading.toVisible()
        binding.ctMain.toGone()
        binding.tvCancelRequest.toGone()
        binding.tvCancelRequest.underline()
        binding.layoutOccupationInfo.toGone()
        // The debounce waits for 150 ms of quiet before emitting, so a quick double tap opens one
        // dialog rather than two.
        val tvCancelRequestClick = ViewClickObservable(binding.tvCancelRequest)
            .debounce(150, TimeUnit.MILLISECONDS)
            .observeOn(MainScheduler.mainThread()).subscribe({
                // If hostContext is null, the tap is dropped and no dialog is shown.
                hostContext?.let {
                    val builder = AlertDialogComponent.Builder(it)
                    builder.setTitle(getString(R.string.suspension_detail_cancel_confirm_title))
                    builder.setDescription(getString(R.string.suspension_detail_cancel_confirm_message))
                    builder.setOkButtonText(getString(R.string.confirm))
                    builder.setCancelButtonText(getString(R.string.close))
                    builder.setOkAction(OkListener(this))
                    builder.build().show()
                }
            }, { it.printStackTrace() })
        // The subscription is passed to loadingDialog.add, as is btnNext's below.
        loadingDialog.add(tvCancelRequestClick)

        binding.layoutSuspensionInfo.layoutReasonDisapproval.toGone()
        binding.layoutSuspensionInfo.tvReasonDetail.toGone()
        binding.layoutSuspensionInfo.layoutEffectiveStart.toGone()
        binding.layoutSuspensionInfo.layoutEffectiveEnd.toGone()
        binding.layoutSuspensionInfo.btnDocumentRequest.toGone()
        val btnNext = ViewClickObservable(binding.layoutSuspensionInfo.btnDocumentRequest)
            .debounce(150, TimeUnit.MILLISECONDS)
            .observeOn(MainScheduler.mainThread())
            .subscribe({
                // Reached only through btnDocumentRequest, which is hidden just above this
                // handler.
                navigateTo(R.id.nextToSuspendUpload)
            }, { it.printStackTrace() })
        loadingDialog.add(btnNext)

        val model = suspensionDetailViewModel
        val loanType = user.loanType
        val acctNo = user.acctNo
        // The request number comes from the activity-scoped view model's status, or an empty
        // value.
        val requestNo = activityViewModel.getStatusOrEmpty()
        // Runs last, after the views are hidden and the handlers are wired.
        model.suspensionInfoCase.execute(
            LoanStatusRequest(loanType, acctNo, requestNo),
            SuspensionInfoCallback(model)
        )
    }
}
