/*
 * Renders a loading, success or error Resource onto the adjustment detail fragment. Loading only
 * shows the spinner. Success hides it and fills three sections of the binding from one
 * AdjustmentDetail: the detail card, the borrower card and the contact card. Error hides the
 * spinner and shows an alert, with AdjustmentDetailStringLambda as the confirm action. The reason
 * label reads the activity view model's items at bind time, so it shows the readable name only if
 * that list is already filled when success arrives.
 */
package android.app

import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.toDayMountUnknown
import com.valdenia.dsl.core.extension.toDayUnknown
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toDisplayDateMonth
import com.valdenia.dsl.core.extension.toDisplayTelNo
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toMountUnknown
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.toWrapDate
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.presentation.adjustment.AdjustmentDetailFragment
import th.or.studentloan.app.R

class AdjustmentDetailObserver(val fragment: AdjustmentDetailFragment) : xg<Any?> {

    /**
     * The cast to Resource<*>? throws ClassCastException for any value that is not a Resource.
     */
    override fun a(o: Any?) {
        // A null state does nothing, so the loading view keeps its current visibility.
        val state = o as Resource<*>?
        when (state) {
            is Resource.Loading<*> -> {
                // Loading does not clear the fields, so values from an earlier success stay on
                // screen under the spinner.
                fragment.binding.loading.toVisible()
            }
            is Resource.Success<*> -> {
                fragment.binding.loading.toGone()

                // This is an unchecked cast, so success data that is not an AdjustmentDetail
                // throws here.
                val resultData = state.data as AdjustmentDetail
                fragment.binding.layoutDetail.apply {
                    tvQuotaBalanceOrActualQuota.setText(resultData.quotaBalanceOrActualQuota)
                    tvQuotaBalanceOrActualQuotaTitle.setText(resultData.quotaTitle)

                    // The status text and its colour both come from the same ApprovalStatus value,
                    // so the label and its colour always match.
                    val status = ApprovalStatus.fromCode(resultData.statusCode)
                    tvStatus.setText(status.message)
                    tvStatus.applyColor(status.colorRes)

                    tvResponseDate.setText(resultData.responseDate.toWrapDate())

                    // show the reason's name from the reason list, or the code itself when not found
                    val idValue = resultData.reasonCode
                    // This is a linear scan and the first matching code wins. An empty item list
                    // always falls back to the raw code.
                    val idName = fragment.activityViewModel.getItems().firstOrNull { it.code == idValue }?.label ?: idValue
                    tvReasonOfRequest.setText(idName)
                    // For "OTHER" the looked-up name is overwritten by the free-text reasonOther,
                    // so this must run after the setText above.
                    if (resultData.reasonCode == "OTHER") {
                        tvReasonOfRequest.setText(resultData.reasonOther)
                    }

                    // A null amountRequest gives null here, not the "-" placeholder used for the
                    // date below.
                    tvAmountRequest.setText(resultData.amountRequest?.formatAmount())
                    val txtActualQuotaDate = resultData.actualQuotaDate?.toDisplayDate() ?: "-"
                    // The date, or "-" when it is absent, is inserted into the
                    // adjustment_calculate_default format string.
                    tvActualQuotaDate.setText(fragment.getString(R.string.adjustment_calculate_default, txtActualQuotaDate))

                    // The row is shown or hidden on every success, so a later result with no month
                    // hides it again.
                    if (resultData.effectiveMonth != null) {
                        layoutEffectiveMonth.toVisible()
                        tvActualQuotaMonth.setText(resultData.effectiveMonth.toDisplayDateMonth())
                    } else {
                        layoutEffectiveMonth.toGone()
                    }
                    tvPreviousCalculate.setText(resultData.previousCalculate.formatAmount())
                    tvAdjustmentPayment.setText(resultData.adjustmentPayment.formatAmount())

                    // statusCode is compared with the enum constant's name, so the code must equal
                    // "REJECTED" exactly.
                    if (resultData.statusCode == ApprovalStatus.REJECTED.name) {
                        layoutReasonDisapproval.toVisible()
                        tvReason.setText(resultData.rejectReason)
                    }

                    if (resultData.statusCode == ApprovalStatus.WAIT_APPROVAL.name) {
                        // The cancel button sits on the root binding, not on layoutDetail, and is
                        // shown only while the request waits for approval.
                        fragment.binding.tvCancelRequest.toVisible()
                    }
                }

                val borrower = resultData.borrower
                fragment.binding.layoutBorrower.apply {
                    tvFullName.setText(borrower.displayName())
                    tvIdCard.setText(borrower.displayCitizenID)
                    tvBirthday.apply {
                        val flag = borrower.unknownDobFlag

                        // The flag is compared as text. "0" shows the full date with a "-"
                        // fallback, and "1" to "3" use the day-unknown, month-unknown and
                        // day-and-month-unknown formatters. Any other value leaves the previous
                        // text in place.
                        when (flag.toString()) {
                            "0" -> setText(borrower.dob?.toWrapDate() ?: "-")
                            "1" -> setText(borrower.dob?.toDayUnknown())
                            "2" -> setText(borrower.dob?.toMountUnknown())
                            "3" -> setText(borrower.dob?.toDayMountUnknown())
                        }
                    }
                    // A missing receiving account gives null rather than a placeholder.
                    tvSavingsAccount.setText(borrower.receivingAcct?.displayLabel)
                    tvBorrowerStatus.setText(borrower.acctStatus ?: "-")
                }

                // contact may be null, and then each of the three fields below falls back to "-".
                val contact = borrower.contact
                fragment.binding.layoutContact.apply {
                    tvHomePhone.setText(contact?.telNo?.toDisplayTelNo() ?: "-")
                    tvMobilePhone.setText(contact?.mobileNoDisplay ?: "-")
                    tvEmail.setText(contact?.emailDisplay ?: "-")
                }
            }
            is Resource.Error -> {
                fragment.binding.loading.toGone()
                // toError turns the throwable into the resultCode and desc that the alert shows.
                val error = state.throwable.toError()
                fragment.showAlert(error.resultCode, error.desc, onConfirm = AdjustmentDetailStringLambda(fragment))
            }
            null -> {}
        }
    }
}
