/*
 * Renders loan application detail state on LoanSubmitDetailFragment: loading shows the spinner, an
 * error hides it and raises an alert, and success fills the detail fields and decides which
 * buttons appear. On success the effective status is stored in fragment.loanStatus first, and the
 * status label, its colour and the next-button rule all read it afterwards. Display texts come
 * from master data groups matched by code, falling back to the raw code or "-" when nothing
 * matches.
 */
package android.app

import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.presentation.loansubmitdetail.LoanSubmitDetailFragment
import th.or.studentloan.app.R

class LoanSubmitDetailStateObserver(val fragment: LoanSubmitDetailFragment) : xg<Resource<LoanAppInfo>> {

    override fun a(state: Resource<LoanAppInfo>) {
        when (state) {
            is Resource.Error -> {
                fragment.binding.loading.toGone()
                val error = state.throwable.toError()
                // The empty callback means dismissing the alert triggers nothing further.
                fragment.showAlert(error.resultCode, error.desc) {}
            }

            is Resource.Loading -> {
                fragment.binding.loading.toVisible()
            }

            is Resource.Success -> {
                fragment.binding.loading.toGone()
                val appInfo = state.data as LoanAppInfo
                // a loan status in the cancel process takes precedence over the application status
                val cancelStatus = appInfo.cancelProcessStatus
                // Only a cancel status starting with "LN_" wins: cancel "LN_ABC" with app status
                // "LN_DFT" gives "LN_ABC", while a null cancel status or one without that prefix
                // keeps appStatusCode.
                fragment.loanStatus = if (cancelStatus != null && cancelStatus.startsWith("LN_")) cancelStatus else appInfo.appStatusCode

                val academicInfo: AcademicInfo2? = appInfo.academicInfo

                // Each lookup yields null when no master entry has a matching code, and the
                // fallbacks below handle that.
                val status = fragment.masterDataViewModel.getMasterByGroup("LOAN_APP_STATUS").firstOrNull { it.code == fragment.loanStatus }?.display
                val subLevel = fragment.masterDataViewModel.getMasterByGroup("EDUCATION_SUB_LEVEL").firstOrNull {it.code == academicInfo?.educationSubLevelCode}?.display

                // With no matching entry the raw educationSubLevelCode is shown; a blank but
                // non-null display stays blank, since ?: only replaces null.
                if (subLevel.isNullOrBlank()) {
                    fragment.binding.tvEducationSubLevel.text = subLevel ?: academicInfo?.educationSubLevelCode
                } else {
                    fragment.binding.tvEducationSubLevel.text = subLevel
                }

                fragment.binding.tvEducationSubLevel.toVisibleOrGone(appInfo.academicInfo != null)

                fragment.binding.tvInstitute.text = if (academicInfo == null) "-" else academicInfo.instituteName ?: academicInfo.instituteCode
                // With no academic info both fields show "-"; the institute otherwise falls back
                // from its name to its code.
                fragment.binding.tvAcademicYear.text = if (academicInfo == null) "-" else academicInfo.academicYear ?: "-"

                // The product type's short description is looked up only when both slf fields are
                // null or empty; tvSlfType is then left as it was.
                if (appInfo.slfType.isNullOrEmpty() && appInfo.slfTypeValue.isNullOrEmpty()) {
                    val appInfoTmp = fragment.masterDataViewModel.getMasterByGroup("LOS_PRODUCT_TYPE").firstOrNull { it.code == academicInfo?.productTypeCode }
                    fragment.binding.tvSlfTypeValue.text = appInfoTmp?.shortDesc ?: "-"
                } else {
                    fragment.binding.tvSlfType.text = appInfo.slfType
                    fragment.binding.tvSlfTypeValue.text = appInfo.slfTypeValue
                }

                fragment.binding.tvLoanAppNo.text = appInfo.loanAppNo ?: "-"
                // The label falls back to the raw status code, while the colour is always chosen
                // from the raw code.
                fragment.binding.tvStatus.text = status ?: fragment.loanStatus
                fragment.binding.tvStatus.applyColor(colorForStatus(fragment.loanStatus))

                // An application past its time (overtimeFlag) hides next, overriding every
                // status-based button rule. Null counts as false.
                val hideButton = fragment.loanAppViewModel.overtimeLiveData.value == true

                if (hideButton) {
                    fragment.binding.buttonNext.toGone()
                } else {
                    // Must run after loanStatus is set above; for example "LN_EDIT_DOC" shows the
                    // attach-file label, and any unlisted status hides the button.
                    when (fragment.loanStatus) {
                        "LN_DFT", "LN_CFM_MOI" -> {
                            fragment.binding.buttonNext.text = fragment.getString(R.string.continue_btn)
                            fragment.binding.buttonNext.toVisible()
                        }

                        "LN_ATCH_DOC", "LN_EDIT_DOC", "LN_ATCH_DOC_INCOME" -> {
                            fragment.binding.buttonNext.text = fragment.getString(R.string.document_attach_file_btn)
                            fragment.binding.buttonNext.toVisible()
                        }

                        "LN_EDIT" -> {
                            fragment.binding.buttonNext.text = fragment.getString(R.string.edit_btn)
                            fragment.binding.buttonNext.toVisible()
                        }

                        else -> {
                            fragment.binding.buttonNext.toGone()
                        }
                    }
                }

                // Reads the loan app held by loanAppViewModel, not the appInfo just received: any
                // cancel process hides the cancel section, otherwise it shows only when
                // cancelableFlag is exactly true.
                if (fragment.loanAppViewModel.getLoanApp()?.cancelProcessStatus != null) {
                    fragment.binding.layoutCancel.toGone()
                } else {
                    fragment.binding.layoutCancel.toVisibleOrGone(fragment.loanAppViewModel.getLoanApp()?.cancelableFlag == true)
                }

                // Reset at the end of every successful render.
                fragment.canNavigate = false
            }
        }
    }
}
