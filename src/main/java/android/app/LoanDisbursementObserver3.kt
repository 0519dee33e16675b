/*
 * Drives the disbursement landing screen from a resource emission. Loading shows the spinner.
 * Success stores the Disbursement in a shared static field and fills one of two cards: the
 * progress card when a display status resolves, otherwise the inactive card. It then copies
 * identifiers into several view models. An error hides the spinner and shows an alert whose
 * confirm action is LoanDisbursementLandingCallback.
 */
package android.app

import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementLandingFragment
import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementViewModel

import th.or.studentloan.app.R

class LoanDisbursementObserver3(val fragment: LoanDisbursementLandingFragment) : xg<Resource<*>?> {
    override fun a(response: Resource<*>?) {
        when (response) {
            is Resource.Loading -> fragment.binding.loading.toVisible()
            is Resource.Success<*> -> {
                // This cast throws if the success payload is null or is not a Disbursement.
                val disbursement = response.data as Disbursement
                // The value is stored in a static field, so it outlives this fragment; the
                // inactive branch below reads it back and gets this same object.
                LoanDisbursementViewModel.disbursementManyYears = disbursement
                // A status that does not resolve is stored as an empty string.
                fragment.stateText = resolveDisbursementStatus(disbursement) ?: ""

                val inactive = fragment.binding.inactive
                val progress = fragment.binding.progress
                // The same resolution is done again here; a null result selects the inactive card
                // instead of the progress card.
                val displayStatus = resolveDisbursementStatus(disbursement)
                if (displayStatus != null) {
                    progress.toVisible()
                    fragment.bindStatusDetail(
                        progress,
                        displayStatus,
                        disbursement.disbursementStatus?.cancelProcess.isFlagEnabled(),
                    )
                    // The number and the date are hidden first, so they only appear when a case
                    // below fills them in; otherwise text from an earlier emission could stay on
                    // screen.
                    progress.tvNo.toGone()
                    progress.tvProcessDate.toGone()
                    val status = disbursement.disbursementStatus
                    if (status != null) {
                        val statusCode = status.disbursementStatusCode
                        // A cancel-process status takes priority over the main code. For example,
                        // a main code of "DSB_CMPLT" with a cancel status of "DSB_CXL_REQ" follows
                        // the cancel-request branch.
                        val cancelStatusCode = status.cancelProcess?.cancelProcessStatus ?: statusCode
                        // This test uses the main status code, not the cancel code, so draft and
                        // over-limit records never show a disbursement number.
                        if (status.disbursementStatusCode !in listOf(
                                "DSB_DFT",
                                "DSB_OVERLIMIT",
                                "DSB_DFT_OVERLIMIT",
                            )
                        ) {
                            status.disbursementNo?.let { number ->
                                progress.tvNo.toVisible()
                                // Only an explicit true selects the over-limit wording; false or
                                // null selects the normal one.
                                progress.tvNo.text = if (disbursement.overLimitFlag == true) {
                                    fragment.getString(R.string.loan_disbursement_no_over, number)
                                } else {
                                    fragment.getString(R.string.loan_disbursement_no, number)
                                }
                            }
                        }
                        // Only the completed, cancel-request and awaiting-refund codes add a date
                        // or detail; the two waiting-for-signature groups and any other code add
                        // nothing.
                        when (cancelStatusCode) {
                            "DSB_WAIT_P_SIGN", "DSB_WAIT_E_SIGN" -> Unit // No process date.
                            "DSB_WAIT_E_SIGN_A" -> Unit // No process date.
                            "DSB_CMPLT" -> status.disbursementCompleteDate?.let { date ->
                                progress.tvProcessDate.toVisible()
                                progress.tvProcessDate.text = fragment.getString(
                                    R.string.loan_disbursement_complete_date,
                                    date.toDisplayDate()
                                )
                            }
                            "DSB_CXL_REQ" -> status.cancelProcess?.submitCancelDate?.let { date ->
                                progress.tvProcessDate.toVisible()
                                progress.tvProcessDate.text = fragment.getString(
                                    R.string.loan_process_date,
                                    date.toDisplayDate()
                                )
                            }
                            "DSB_CXL_WAIT_RFD" -> {
                                // The detail text comes from the "LOAN_APP_STATUS" master group.
                                // If no entry matches, the text is set to null but the view is
                                // still shown.
                                val detail = fragment.masterDataViewModel
                                    .getMasterByGroup("LOAN_APP_STATUS")
                                    .firstOrNull { it.code == "DSB_CXL_WAIT_RFD" }
                                progress.tvDetail.text = detail?.desc
                                progress.tvDetail.toVisible()
                            }
                            else -> Unit
                        }
                    }
                } else {
                    // The inactive card shows the disbursement remark as its title.
                    inactive.toVisible()
                    inactive.titleView.text = disbursement.remark
                    LoanDisbursementViewModel.disbursementManyYears?.let { result ->
                        if (!result.currentAcademicYear.isNullOrEmpty() &&
                            !result.currentSemester.isNullOrEmpty()
                        ) {
                            // The academic-year and semester caption only appears when both values
                            // are non-empty.
                            inactive.tvCaptionDisbursementInactiveSemester.toVisible()
                            inactive.tvCaptionDisbursementInactiveSemester.text =
                                "ยื่นเบิกเงินปีการศึกษา ${result.currentAcademicYear} ภาคเรียนที่ ${result.currentSemester}"
                        }
                    }
                }
                // This and the assignments below run after either card is filled, so every success
                // updates them.
                fragment.loanAppViewModel.appIdLiveData.value = disbursement.disbursementStatus?.loanAppId
                fragment.loanContractViewModel.apply {
                    codeText.k(disbursement.disbursementStatus?.loanAppId)
                    titleText.k(disbursement.disbursementStatus?.contractId)
                }
                fragment.loanDisbursementViewModel.apply {
                    contractId.k(disbursement.disbursementStatus?.disbursementId)
                    disburseId.k(disbursement.disbursementStatus?.disbursementStatusCode)
                    academicYear.k(disbursement.disbursementStatus?.contractId)
                }
                fragment.signDisbursementViewModel.apply {
                    idValue.k(disbursement.disbursementStatus?.disbursementId)
                    statusValue.k(disbursement.disbursementStatus?.disbursementStatusCode)
                    nameValue.k("B")
                }
                // Calling toString on a null id yields the literal text "null", not an empty
                // string.
                fragment.labelText = disbursement.disbursementStatus?.disbursementId.toString()
                fragment.valueText = "B"
                // The spinner is hidden only after all binding is done.
                fragment.binding.loading.toGone()
            }
            is Resource.Error -> {
                fragment.binding.loading.toGone()
                // A missing error description is passed to the alert as an empty string.
                val error = response.throwable.toError()
                fragment.showAlert(
                    error.resultCode,
                    error.description ?: "",
                    onConfirm = LoanDisbursementLandingCallback(fragment)
                )
            }
            else -> Unit
        }
    }
}
