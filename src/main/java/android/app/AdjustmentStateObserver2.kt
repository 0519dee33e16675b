/*
 * Turns each loading, success or error state of the adjustment request into view changes on the
 * landing fragment's binding. On success, an active request swaps the entry card for the process
 * card and fills it according to its status and reason. With no active request, the entry card is
 * shown instead. In both cases the reasons and request status are then pushed to the fragment's
 * shared view model. An error shows an alert whose confirm action is an AdjustmentRefreshLambda
 * built on the fragment.
 */
package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toDisplayDateMonth
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.adjustment.AdjustmentLandingFragment
import th.or.studentloan.app.R

class AdjustmentStateObserver2(
    private val fragment: AdjustmentLandingFragment
) : Observer<Resource<AdjustmentRequestResource>> {

    /**
     * Each branch changes only the views it names, so a view hidden by an earlier emission stays
     * hidden unless a later branch shows it again.
     */
    override fun onChanged(resource: Resource<AdjustmentRequestResource>) {
        when (resource) {
            is Resource.Loading -> {
                // Success and Error hide this indicator.
                fragment.binding.loading.toVisible()
            }

            is Resource.Success -> {
                fragment.binding.run {
                    loading.toGone()
                    resource.data.run {
                        // A non-null activeRequest selects the process card; null falls through to
                        // the run block below.
                        adjustmentRequestStatus.activeRequest?.let {
                            fragment.apply {
                                // Keeps the active request number on the fragment as
                                // selectedValue.
                                selectedValue = it.requestNo
                            }
                            cardViewAdjustment.toGone()
                            cardViewAdjustmentProcess.toVisible()
                            // The status string is matched against each ApprovalStatus constant's
                            // name. Any other string gets only the card swap above and the remark
                            // and button handling below.
                            when (it.requestStatus) {
                                // Approved shows the last deduction due month, or "-" when it is
                                // missing, and the new deduction amount in baht. It also hides the
                                // request date row.
                                ApprovalStatus.APPROVED.name -> {
                                    tvAdjustmentStatus.text =
                                        "อนุมติการปรับยอด"
                                    tvAdjustmentStatus.applyColor(R.color.colorGreen)
                                    tvLastAdjustDeductDue.text =
                                        it.lastAdjustDeductDue?.toDisplayDateMonth()
                                            ?: "-"
                                    tvDeductAmount.text =
                                        fragment.getString(
                                            R.string.unit_baht,
                                            it.newDeductAmount.formatAmount()
                                        )
                                    tvAdjustmentRequestNo.text = it.requestNo
                                    tvRequestDate.toGone()
                                    tvRequestDateLabel.toGone()
                                }

                                // Cancelled changes only the status text and its colour; the
                                // detail rows keep whatever this binding already shows.
                                ApprovalStatus.CANCELLED.name -> {
                                    tvAdjustmentStatus.text = "ยกเลิก"
                                    tvAdjustmentStatus.applyColor(R.color.colorRedDark)
                                }

                                // Rejected shows the request date and the post-process warning,
                                // and hides the deduction and request number rows.
                                ApprovalStatus.REJECTED.name -> {
                                    tvAdjustmentStatus.text =
                                        "ไม่อนุมัติ"
                                    tvAdjustmentStatus.applyColor(R.color.colorRedDark)
                                    tvRequestDate.text = it.requestDate.toDisplayDate()
                                    lnAdjustmentWarningStateAfterProcess.toVisible()
                                    lastAdjustDeductDueLabel.toGone()
                                    tvLastAdjustDeductDue.toGone()
                                    tvDeductAmount.toGone()
                                    tvDeductAmountLabel.toGone()
                                    tvAdjustmentRequestNo.toGone()
                                    tvAdjustmentRequestNoLabel.toGone()
                                }

                                // Waiting shows the request date and number but hides the
                                // deduction rows and the primary action, whatever allowNewRequest
                                // says.
                                ApprovalStatus.WAIT_APPROVAL.name -> {
                                    tvAdjustmentStatus.text =
                                        "รอการอนุมัติ"
                                    tvAdjustmentStatus.applyColor(R.color.colorYellow)
                                    tvRequestDate.text = it.requestDate.toDisplayDate()
                                    tvAdjustmentRequestNo.text = it.requestNo
                                    lastAdjustDeductDueLabel.toGone()
                                    tvLastAdjustDeductDue.toGone()
                                    tvDeductAmount.toGone()
                                    tvDeductAmountLabel.toGone()
                                    btnAdjustmentPrimaryAction.toGone()
                                }
                                else -> {

                                }
                            }
                            // Looks up the reason by code; a missing reason or a null message
                            // gives an empty string.
                            val reasonMessage = adjustmentReason.find { reason ->
                                reason.code == it.reasonCode
                            }?.message.orEmpty()
                            // For OTHER, the free-text reason follows on its own line: message A
                            // and additional reason B give "A", a newline, then "B".
                            tvRemark.text = if (it.reasonCode == "OTHER") {
                                buildString {
                                    append(reasonMessage)
                                    appendLine()
                                    append(it.additionReason)
                                }
                            } else {
                                reasonMessage
                            }
                            // This only hides the button; when new requests are allowed, the
                            // button keeps whatever visibility the status branch left it.
                            if (!adjustmentRequestStatus.allowNewRequest) {
                                btnAdjustmentPrimaryAction.toGone()
                            }
                        } ?: run {
                            // No active request: the entry card is shown, and its button is hidden
                            // when new requests are not allowed.
                            cardViewAdjustment.toVisible()
                            cardViewAdjustmentProcess.toGone()
                            if (!adjustmentRequestStatus.allowNewRequest) {
                                buttonAdjustment.toGone()
                            }
                        }
                        // Runs in both the active and the inactive case, after the views have been
                        // set.
                        fragment.sharedViewModel.items.value = adjustmentReason
                        fragment.sharedViewModel.adjustment.value = adjustmentRequestStatus
                    }
                }
            }

            is Resource.Error -> {
                fragment.binding.loading.toGone()
                // toError supplies the resultCode and desc shown in the alert.
                resource.throwable.toError().run {
                    fragment.showAlert(
                        code = resultCode,
                        message = desc,
                        onConfirm = AdjustmentRefreshLambda(fragment)
                    )
                }
            }
        }
    }
}
