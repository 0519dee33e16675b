/*
 * Drives the first disbursement-step screen from an applicant-info resource. Loading shows the
 * overlay, and Error hides it and alerts with the error's code and description. Success stores the
 * applicant in the loan view model and derives from education sub-level master data whether the
 * education fee is required. When an allowance applies, it also wires the receiving-account
 * fields, their text watchers and a debounced check button, whose subscription goes into the
 * fragment's loadingDialog. It then fills the over-limit section, locks inputs under a correction
 * request and toggles sections by flags before hiding the overlay.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toBankAcctNo
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toEnable
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep1Fragment
import android.widget.ImageView
import java.util.concurrent.TimeUnit
import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

class LoanDisbursementStateObserver3(private val fragment: LoanDisbursementOverStep1Fragment):
    xg<Resource<ApplicantInfo>> {
    override fun a(state: Resource<ApplicantInfo>) {
        when (state) {
            is Resource.Loading -> {
                fragment.binding.loading.root.toVisible()
            }
            is Resource.Success -> {
                val applicantInfo = state.data
                // The view model gets the applicant's disburse id before any view is bound.
                fragment.loanViewModel.updateDisburseId(applicantInfo)
                bindDisbursement(
                    fragment,
                    fragment.binding.academic,
                    applicantInfo
                )

                val subLevelList = fragment.masterDataViewModel.getMasterByGroup("EDUCATION_SUB_LEVEL")

                // If no sub-level code matches the applicant's, selectedSubLevel is null and the
                // fee check below yields false.
                val selectedSubLevel = subLevelList.firstOrNull {
                    it.code == applicantInfo.educationSubLevelCode
                }

                // The fee is required only when the matched entry's shortDesc equals "03"; a
                // missing match or a null shortDesc gives false.
                fragment.isEducationFeeRequired = selectedSubLevel?.shortDesc == "03"
                fragment.bindDisbursement(applicantInfo)

                fragment.loanViewModel.currentDisbursement = applicantInfo
                val allowanceFlag = applicantInfo.allowanceFlag
                val receivingAccountInfo = applicantInfo.receivingAccountInfo
                // With no receiving account info, isNewSession defaults to true; otherwise it
                // takes the account's editable flag.
                fragment.isNewSession = receivingAccountInfo?.getEditableFlag() ?: true
                // The account section is wired only for allowance applicants who have receiving
                // account info, but loanDetail is set for every allowance applicant.
                if (allowanceFlag) {
                    receivingAccountInfo?.let { accountInfo ->
                        fragment.account.run {
                            // The number field is formatted and disabled, and the check button
                            // disabled, before the listeners are attached; the field is re-enabled
                            // further down once bank and number are filled.
                            edtAcctNo.toBankAcctNo()
                            edtAcctNo.toDisable()
                            tvErrorInsertAcct.toVisible()
                            edtAcctNo.addTextChangedListener(AccountNumberWatcher(fragment, this))
                            edtAcctName.addTextChangedListener(AccountNameWatcher(fragment))
                            buttonCheckAcctNo.toDisable()
                            // A burst of taps within 150 ms yields one check, handled on the main
                            // thread; the disposable goes into loadingDialog, and stream errors
                            // are only printed.
                            fragment.loadingDialog
                                .add(
                                    ViewClickObservable(buttonCheckAcctNo)
                                        .debounce(150, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                            AccountCheckAction(fragment, this, accountInfo),
                                            { it.printStackTrace() }
                                        )
                                )

                            val receivingBankList =
                                fragment.masterDataViewModel.getMasterByGroup("LOS_RECEIVING_BANK")

                            // Bank codes are compared as integers, so "002" matches "2". A
                            // non-numeric master code throws NumberFormatException, and a null
                            // account bank code or no match gives "-".
                            val bankName =
                                receivingBankList.find { bank -> bank.code.toInt() == accountInfo.getBankCode()?.toInt() }?.display
                                    ?: "-"

                            tvSubtitle.text = fragment.getString(
                                R.string.disbursement_account_subtitle, bankName
                            )
                            tvBankName.text = bankName

                            layoutBankAccount.toVisible()

                            edtAcctNo.toEnable()
                            accountInfo.getAccNo().let {
                                edtAcctNo.setText(it)
                                if (!fragment.isAccountVerified) {
                                    tvErrorInsertAcct.toVisible()
                                    tvErrorInsertAcct.text = fragment.getString(R.string.disbursement_account_please_check_your_account)
                                }
                            } ?: run {
                                edtAcctNo.setText("")
                            }
                            // Name and branch always start empty on a Success, whatever account is
                            // stored.
                            edtAcctName.setText("")
                            edtBranch.setText("")
                            tvErrorAcctNo.toGone()
                            with(fragment.loanViewModel) {
                                // Saved values are applied only when both are non-empty; with just
                                // one set, the fields keep what was written above.
                                if (semester.isNotEmpty() && accountNumber.isNotEmpty()) {
                                    edtAcctNo.setText(semester)
                                    fragment.submitDisbursement(accountNumber)
                                }
                            }
                        }
                    }
                    fragment.loanDetail = applicantInfo
                }
                fragment.selectSignType(applicantInfo.signType)
                val requestDisbursementInfo = applicantInfo.requestDisbursementInfo
                fragment.binding.over.run {
                    // If the education fee is not required, the remaining-credit label loses its
                    // required mark and uses the plain label text.
                    if (!fragment.isEducationFeeRequired) {
                        tvRemainingCredit.required = false
                        tvRemainingCredit.setText(R.string.loan_disbursement_over_remaining_credit)
                    }
                    requestDisbursementInfo?.let {
                        // A remaining credit of 0 shows as an empty field, not "0"; 1500 shows as
                        // "1500".
                        remainingCredit.editText.setText(
                            if (it.remainingCredit == 0) "" else it.remainingCredit.toString()
                        )
                        // GPA 0.0 shows empty only while the over-request disbursement has no sign
                        // type; with a sign type set, 0.0 is formatted through AmountFormatter.
                        gpa.editText.setText(
                            if (requestDisbursementInfo.gpa == 0.0 && fragment.overRequestViewModel.getDisbursement()?.signType == null) "" else requestDisbursementInfo.gpa?.let { it1 ->
                                AmountFormatter.formatAmount(
                                    it1
                                )
                            }
                        )
                        reason.editText.setText(it.requestReason)

                        // Falls back to the current selectedReason when no reasonList entry has
                        // the request's code, and writes the result back so both stay in step.
                        val reason = fragment.reasonList.firstOrNull {
                            it.code == requestDisbursementInfo.requestReasonCode
                        } ?: fragment.selectedReason
                        fragment.selectedReason = reason
                        selectReason.setText(reason.display)

                        // A correction request locks the amount, GPA, reason selection and
                        // checkbox inputs. The free-text reason reopens, with its remark shown as
                        // an error, only when reasonCorrectFlag is exactly false; null or true
                        // keeps it locked.
                        requestDisbursementInfo.requestCorrection?.let { correction ->
                            remainingCredit.setInputEnabled(false)
                            gpa.setInputEnabled(false)
                            selectReason.setEnabledState(false)
                            fragment.education.inputDisburseAmount.setInputEnabled(false)
                            fragment.education.cbEducationFee.toDisable()
                            fragment.allowance.cbAllowance.toDisable()
                            fragment.allowance.inputRequestAmount.setInputEnabled(false)
                            if (correction.reasonCorrectFlag == false) {
                                fragment.binding.over.reason.setInputEnabled(true)
                                fragment.binding.over.reason.showError(correction.reasonCorrectRemark)
                            } else {
                                fragment.binding.over.reason.setInputEnabled(false)
                            }
                        }
                        // Form validation runs here only when request disbursement info exists.
                        fragment.validateForm()
                    }
                }
                fragment.isFirstLoad = false
                if(fragment.loanViewModel.bankCode.isNotEmpty()) fragment.binding.education.inputDisburseAmount.editText.setText(fragment.loanViewModel.bankCode)
                // The allowance box is only ever checked here, when a rate code exists, never
                // unchecked.
                if (applicantInfo.allowance?.allowanceRateCode != null) {
                    fragment.allowance.cbAllowance.isChecked = true
                }
                // A null or empty discount flag hides the info row, and any non-empty value shows
                // it.
                if (applicantInfo.discountEducationFeeFlag.isNullOrEmpty()) fragment.education.lyInfo.toGone()
                else fragment.education.lyInfo.toVisible()

                // The over section shows only when both flags are true, with null counting as
                // false; otherwise the step indicator takes the 1-of-3 drawable.
                if (applicantInfo.overLimitFlag == true && applicantInfo.overLimitFlagDisplay == true) fragment.binding.over.toVisible()
                else {
                    fragment.requireActivity().findViewById<ImageView>(R.id.ivStep)?.setBackgroundResource(R.drawable.ic_progress_1_of_3)
                    fragment.binding.over.toGone()
                }


                // The overlay is hidden last, so it stays over the form until every field is
                // bound.
                fragment.binding.loading.root.toGone()
            }
            is Resource.Error -> {
                fragment.binding.loading.root.toGone()
                val exception = state.throwable.toError()
                fragment.showAlert(
                    code = exception.resultCode,
                    message = exception.desc,
                    onConfirm = {}
                )
            }
        }
    }
}
