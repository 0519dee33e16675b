/*
 * Renders one disbursement load result into a LoanDisbursementDetailFragment. Loading shows the
 * spinner. Error hides it and shows an alert whose confirm goes back. Success fills every detail
 * section, then hides the spinner. The displayed status combines the fragment's own
 * disbursementInfo with the loaded dz2 data, and that derived status drives the status label, the
 * disbursement date, the continue button and its navigation. The other sections read the loaded
 * data directly and show "-" for missing values.
 */
package android.app

import android.view.View

import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toDisplayAccountNoWithMask
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toDisplayDateTime
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.loandisbursementdetail.LoanDisbursementDetailFragment

import kotlin.jvm.internal.Ref

import th.or.studentloan.app.R

class LoanDisbursementDetailStateObserver(
    val fragment: LoanDisbursementDetailFragment,
) : xg<Resource<*>?> {

    override fun a(resource: Resource<*>?) {
        when (resource) {
            is Resource.Loading -> {
                fragment.binding.loading.toVisible()
            }
            is Resource.Success<*> -> {
                val disbursementInfo = resource.data as dz2
                // A cancel process on the fragment's disbursementInfo wins even when its status is
                // null. The loaded disbursementStatusCode is used only when there is no cancel
                // process.
                var status = when {
                    fragment.disbursementInfo?.cancelProcess != null -> fragment.disbursementInfo?.cancelProcess?.cancelProcessStatus
                    else -> disbursementInfo.disbursementStatusCode
                }

                // A draft over the loan limit is shown with its own status
                if (disbursementInfo.overLimitFlag == true && status == "DSB_DFT") {
                    status = "DSB_DFT_OVERLIMIT"
                }
                val masterData = fragment.masterDataViewModel.getMasterByGroup("LOAN_APP_STATUS")
                fragment.binding.info.tvDisbursementStatus.also {
                    // The label falls back to the raw code when no LOAN_APP_STATUS entry matches.
                    // The colour still comes from the derived status, e.g. DSB_DFT_OVERLIMIT after
                    // the over-limit rewrite.
                    it.text = masterData.firstOrNull { item -> item.code == status }?.display ?: status
                    it.applyColor(colorForStatus(status))
                }

                if (status == "DSB_CMPLT") {
                    fragment.binding.info.layoutDisbursementDate.toVisible()
                    // The date comes from the fragment's disbursementInfo, not the loaded data,
                    // and shows "-" when absent.
                    fragment.binding.info.tvDisbursementDate.text =
                        fragment.disbursementInfo?.disbursementDate?.toDisplayDateTime() ?: "-"
                } else {
                    fragment.binding.info.layoutDisbursementDate.toGone()
                }

                // Both cancelProcess and a returnMoneyFlag of true are required; a null flag hides
                // the payment block.
                if (fragment.disbursementInfo?.cancelProcess != null && fragment.disbursementInfo?.cancelProcess?.returnMoneyFlag == true) {
                    fragment.binding.info.layoutPayment.toVisible()
                    // Each payment field falls back to "-" on its own, so one can show a value
                    // while the other is missing.
                    fragment.binding.info.tvDueDate.text =
                        fragment.disbursementInfo?.cancelProcess?.returnMoneyWithin?.toDisplayDate() ?: "-"
                    fragment.binding.info.tvTotal.text =
                        fragment.disbursementInfo?.cancelProcess?.returnAmount?.formatAmount() ?: "-"
                } else {
                    fragment.binding.info.layoutPayment.toGone()
                }

                // Over-limit drafts show the button with its current text, borrower edits relabel
                // it to edit_btn, and every other status hides it. For example, a DSB_DFT draft
                // with overLimitFlag true shows the button, but the same draft without the flag
                // hides it.
                when (status) {
                    "DSB_DFT_OVERLIMIT" -> {
                        fragment.binding.info.buttonContinue.toVisible()
                    }
                    "DSB_BORW_EDIT" -> {
                        fragment.binding.info.buttonContinue.also {
                            it.text = fragment.getString(R.string.edit_btn)
                            it.toVisible()
                        }
                    }
                    else -> {
                        fragment.binding.info.buttonContinue.toGone()
                    }
                }

                // The click handler captures the status derived for this render, with null turned
                // into an empty string, and the fragment's composite disposable holds the
                // subscription.
                fragment.getCompositeDisposable().add(
                    fragment.binding.info.buttonContinue.withClick {
                        DisbursementNavConsumer<Unit>(disbursementInfo, Ref.ObjectRef<String>().apply { element = status.orEmpty() }, fragment).accept(Unit)
                    },
                )

                // The cancel layout shows only when cancelableFlag is true, and the history button
                // needs a non-null, non-empty cancelHistory.
                fragment.binding.info.layoutCancel.toVisibleOrGone(disbursementInfo.cancelableFlag == true)
                (!disbursementInfo.cancelHistory.isNullOrEmpty()).let {
                    fragment.binding.info.buttonCancelHistory.toVisibleOrGone(it)
                }

                fragment.setAcademicData(
                    fragment.binding.academic,
                    resource.data as dz2,
                )
                fragment.setOverData(
                    fragment.binding.over,
                    resource.data as dz2,
                )

                with(fragment.binding) {
                    fragment.setEducationFeeData(
                        education,
                        allowance,
                        total,
                        sign,
                        resource.data as dz2,
                    )
                }

                (resource.data as dz2).let {
                    with(fragment.binding.document) {
                        // A null or empty document list hides the whole block. Otherwise the type
                        // label uses only the first document's docType, blank when master data has
                        // no match, while the list shows every document.
                        if (it.document.isNullOrEmpty()) {
                            toGone()
                        } else {
                            tvDocumentType.text =
                                fragment.getMasterDataItem("LOS_DOCUMENT_TYPE", it.document!![0].docType)?.display.orEmpty()
                            rvDocument.adapter = InfoItemAdapter().apply {
                                onClick = LoanDocumentSelectAction(fragment)
                                setItems(InfoListMapper().toInfoList(it.document))
                            }
                            toVisible()
                        }
                    }
                }
                // Documents of the requested disbursement go to the main recycler view, and null
                // is passed through when there is no request.
                fragment.setDocumentList(
                    fragment.binding.recyclerView,
                    (resource.data as dz2).requestDisbursementInfo?.document,
                    LoanDocumentSelectAction(fragment),
                )

                // These get the loaded disbursementID and the raw disbursementStatusCode, so
                // cancel or over-limit rewrites never reach the list view model.
                fragment.disbursementListViewModel.let { dis ->
                    dis.contractId.k((resource.data as dz2).disbursementID)
                    dis.disburseId.k((resource.data as dz2).disbursementStatusCode)
                }

                // Account details are filled only when the allowance container is not GONE at this
                // point, which is after the fee helper has run, and a receiving account exists.
                // Otherwise accountInfo keeps whatever visibility it already had.
                if (fragment.binding.allowance.allowanceContainer.visibility != View.GONE) {
                    (resource.data as dz2).let {
                        if (it.receivingAccountInfo != null) {
                            with(fragment.binding.accountInfo) {
                                toVisible()
                                accountName.text = it.receivingAccountInfo?.getAccName() ?: "-"
                                tvAccountNo.text =
                                    it.receivingAccountInfo?.getAccNo()?.toDisplayAccountNoWithMask()
                                        ?: "-"
                                // Codes are compared as integers, so "004" matches "4". A null or
                                // non-numeric code matches no entry.
                                tvBankName.text = fragment.masterDataViewModel.getMasterByGroup("LOS_RECEIVING_BANK")
                                    .firstOrNull { item ->
                                        val bankCode = (resource.data as dz2).receivingAccountInfo?.getBankCode()?.toIntOrNull()
                                        bankCode != null && item.code?.toIntOrNull() == bankCode
                                    }?.display ?: "-"
                                branchName.text = it.receivingAccountInfo?.getBranchName() ?: "-"
                                tvAllowanceNotice.toGone()
                            }
                        }
                    }
                }

                (resource.data as dz2).let {
                    // Uses the raw loaded code, not the derived status, to toggle the
                    // skip-semester info.
                    if (it.disbursementStatusCode == "DSB_SKIPPED") {
                        fragment.binding.llSkipSemesterInfo.toVisible()
                    } else {
                        fragment.binding.llSkipSemesterInfo.toGone()
                    }
                }
                // Hiding the spinner last keeps it on screen while all the sections above are
                // filled.
                fragment.binding.loading.toGone()
            }
            is Resource.Error -> {
                fragment.binding.loading.toGone()
                // The throwable is mapped to a result code and description for the alert, and
                // confirming leaves the screen.
                resource.throwable.toError().let {
                    fragment.showAlert(
                        code = it.resultCode,
                        message = it.desc,
                        onConfirm = {
                            fragment.goBack()
                        },
                    )
                }
            }
            // A null resource leaves every view as it was.
            null -> Unit
        }
    }
}
