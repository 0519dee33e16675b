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

import th.or.studentloan.app.R

/**
 * Renders one disbursement-detail load into the fragment's views, with separate handling for
 * loading, success and error.
 */
class LoanDisbursementStateObserver(
    val fragment: LoanDisbursementDetailFragment,
) : xg<Resource<*>> {

    override fun a(resource: Resource<*>?) {
        when (resource) {
            is Resource.Loading -> {
                // Loading only shows the spinner; views from an earlier load stay as they were.
                fragment.binding.loading.toVisible()
            }
            is Resource.Success<*> -> {
                val disbursementInfo = resource.data as DisbursementInfo
                // A cancel request on the selected item takes priority, so its cancel process
                // status replaces the disbursement's own status code.
                var status = when {
                    fragment.disbursementItem?.cancelInfo != null -> fragment.disbursementItem?.cancelInfo?.cancelProcessStatus
                    else -> disbursementInfo.disbursementStatusCode
                }

                // A draft over the loan limit is shown with its own status
                if (disbursementInfo.overLimitFlag && status == "DSB_DFT") {
                    // The remapped value also picks the continue button and its click target
                    // below.
                    status = "DSB_DFT_OVERLIMIT"
                }
                val masterData = fragment.masterDataViewModel().getMasterDataList("LOAN_APP_STATUS")
                fragment.binding.info.tvDisbursementStatus.also {
                    // Shows the raw status code when LOAN_APP_STATUS has no entry for it.
                    it.text = masterData.firstOrNull { item -> item.code == status }?.display ?: status
                    it.applyColor(status.colorForStatus())
                }

                if (status == "DSB_CMPLT") {
                    fragment.binding.info.layoutDisbursementDate.toVisible()
                    fragment.binding.info.tvDisbursementDate.text =
                        fragment.disbursementItem?.disbursementDate?.toDisplayDateTime() ?: "-"
                } else {
                    fragment.binding.info.layoutDisbursementDate.toGone()
                }

                // Both cancelInfo and a returnMoneyFlag of true are required; a null flag hides
                // the payment block.
                if (fragment.disbursementItem?.cancelInfo != null && fragment.disbursementItem?.cancelInfo?.returnMoneyFlag == true) {
                    fragment.binding.info.layoutPayment.toVisible()
                    fragment.binding.info.tvPaymentDate.text =
                        fragment.disbursementItem?.cancelInfo?.returnMoneyWithin?.toDisplayDate() ?: "-"
                    fragment.binding.info.tvPaymentAmount.text =
                        fragment.disbursementItem?.cancelInfo?.returnAmount?.toDisplayAmount() ?: "-"
                } else {
                    fragment.binding.info.layoutPayment.toGone()
                }

                // The button text is only set for DSB_BORW_EDIT; other visible cases keep the
                // layout's text.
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

                // The handler captures status and disbursementInfo from this load. The
                // subscription is held in the fragment's disposable.
                fragment.compositeDisposable().add(
                    fragment.binding.info.buttonContinue.withClick {
                        when (status) {
                            "DSB_DFT_OVERLIMIT" -> {
                                // An empty id is passed when the item has no cancelInfo.
                                fragment.requireActivity().replaceFragment(
                                    LoanDisbursementInfoFragment.newInstance(fragment.disbursementItem?.cancelInfo?.disbursementId.orEmpty()),
                                    addToBackStack = true,
                                    clearStack = false,
                                )
                            }
                            "DSB_DFT" -> {
                                fragment.requireActivity().replaceFragment(
                                    LoanDisbursementInfoFragment.newInstance(fragment.disbursementItem?.cancelInfo?.disbursementId.orEmpty()),
                                    addToBackStack = true,
                                    clearStack = false,
                                )
                            }
                            "DSB_BORW_EDIT" -> {
                                fragment.requireActivity().replaceFragment(
                                    LoanDisbursementEditFragment.newInstance(disbursementInfo),
                                    addToBackStack = true,
                                    clearStack = false,
                                )
                            }
                        }
                    },
                )

                // The cancel history button appears only when cancelHistory has at least one
                // entry.
                fragment.binding.info.layoutCancel.toVisibleOrGone(disbursementInfo.cancelableFlag)
                (!disbursementInfo.cancelHistory.isNullOrEmpty()).let {
                    fragment.binding.info.buttonCancelHistory.toVisibleOrGone(it)
                }

                fragment.setAcademicData(
                    fragment.binding.academic,
                    resource.data as DisbursementInfo,
                )
                fragment.setOverData(
                    fragment.binding.over,
                    resource.data as DisbursementInfo,
                )

                with(fragment.binding) {
                    fragment.setEducationFeeData(
                        education,
                        allowance,
                        total,
                        sign,
                        resource.data as DisbursementInfo,
                    )
                }

                (resource.data as DisbursementInfo).let {
                    with(fragment.binding.documentSection) {
                        // Null and empty document lists both hide the whole section.
                        if (it.document.isNullOrEmpty()) {
                            toGone()
                        } else {
                            // The type label is taken from the first document only.
                            tvDocumentType.text =
                                fragment.findMasterData("LOS_DOCUMENT_TYPE", it.document!![0].documentTypeCode)?.display.orEmpty()
                            rvDocument.adapter = ItemListAdapter().apply {
                                onDocumentClick = { document ->
                                    fragment.requireActivity().replaceFragment(
                                        DocumentDetailFragment.newInstance(document),
                                        addToBackStack = true,
                                        clearStack = false,
                                    )
                                }
                                setItems(it.document)
                            }
                            toVisible()
                        }
                    }
                }
                // This list uses the request's own documents, which may be null.
                fragment.setDocumentList(
                    fragment.binding.recyclerView,
                    (resource.data as DisbursementInfo).requestDisbursementInfo?.document,
                ) { document ->
                    fragment.requireActivity().replaceFragment(
                        DocumentDetailFragment.newInstance(document),
                        addToBackStack = true,
                        clearStack = false,
                    )
                }

                fragment.loanDisbursementViewModel.let { dis ->
                    dis.contractId.k((resource.data as DisbursementInfo).disbursementId)
                    dis.disburseId.k((resource.data as DisbursementInfo).disbursementStatusCode)
                }

                // Depends on allowance visibility at this point, so it stays below
                // setEducationFeeData, which is handed the allowance views.
                if (fragment.binding.allowance.allowanceContainer.visibility != View.GONE) {
                    (resource.data as DisbursementInfo).let {
                        if (it.receivingAccountInfo != null) {
                            with(fragment.binding.accountInfo) {
                                toVisible()
                                tvAccountName.text = it.receivingAccountInfo?.accountName ?: "-"
                                tvAccountNo.text =
                                    it.receivingAccountInfo?.accountNo?.toDisplayAccountNoWithMask()
                                        ?: "-"
                                // Codes are compared as integers, so "004" matches "4". A null or
                                // non-numeric code makes parseInt throw NumberFormatException.
                                tvBankName.text = fragment.masterDataViewModel().getMasterDataList("LOS_RECEIVING_BANK")
                                    .firstOrNull { item ->
                                        Integer.parseInt(item.code) == Integer.parseInt(
                                            (resource.data as DisbursementInfo).receivingAccountInfo?.bankCode,
                                        )
                                    }?.display ?: "-"
                                tvBranchName.text = it.receivingAccountInfo?.branchName ?: "-"
                                // The account block replaces the allowance notice.
                                tvAllowanceNotice.toGone()
                            }
                        }
                    }
                }

                (resource.data as DisbursementInfo).let {
                    // Uses the disbursement's own status code, not the cancel-derived status
                    // above.
                    if (it.disbursementStatusCode == "DSB_SKIPPED") {
                        fragment.binding.llSkipSemesterInfo.toVisible()
                    } else {
                        fragment.binding.llSkipSemesterInfo.toGone()
                    }
                }
                // The spinner is hidden only after every section has been filled.
                fragment.binding.loading.toGone()
            }
            is Resource.Error<*> -> {
                fragment.binding.loading.toGone()
                // Confirming the alert leaves this screen.
                resource.throwable.toError().let {
                    fragment.showAlert(
                        title = it.title,
                        message = it.getDescription(),
                        onPositive = {
                            fragment.popBackStack()
                        },
                    )
                }
            }
        }
    }
}
