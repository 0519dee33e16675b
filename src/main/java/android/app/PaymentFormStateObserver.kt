/*
 * Draws the payment form's loading, success and error states onto the views of the fragment's
 * binding. A Success fills either the overdue and due sections, or a debt section built from the
 * due payment when nothing is overdue. It then always fills the pay-off and custom sections from
 * the top-level fields. Every promotion list clears its container before adding rows, so repeated
 * Success states do not stack rows. Each fee pair follows one rule: a value that is null or
 * exactly "0.00" hides both the label and the value. Errors hide the loading view and choose alert
 * actions by result code.
 */
package android.app

import com.valdenia.dsl.core.extension.requestDate
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.core.extension.toWrapDateTime
import com.valdenia.dsl.presentation.payment.PaymentFormFragment

import th.or.studentloan.app.R

/**
 * Holds the fragment and reads its binding and viewModel on every state change, so it must only
 * receive states while the fragment's binding exists.
 */
class PaymentFormStateObserver(private val fragment: PaymentFormFragment) : StateObserver<Resource<PaymentInfo4>> {

    /**
     * Handles Loading, Success and Error separately. Any other Resource subtype leaves the screen
     * unchanged. The loading view is shown only for Loading and hidden on Success and Error.
     */
    override fun onStateChanged(state: Resource<PaymentInfo4>) {
        if (state is Resource.Loading) {
            // Loading only shows the loading view. Sections drawn by an earlier Success keep their
            // contents and visibility underneath it.
            fragment.binding.loading.root.toVisible()

        } else if (state is Resource.Success) {
            with(fragment.binding) {
                loading.root.toGone()

                // Focus leaves the custom input before any section is rewritten.
                custom.input.clearFocus()

                val data = state.data
                val overdue = data.overduePayment

                // The overdue payment selects the layout. When it is present, the overdue and due
                // sections are filled. When it is null, only paymentDebt is filled, and the
                // overdue and due sections keep whatever an earlier state left in them.
                if (overdue != null) {
                    with(paymentOverdue) {
                        // The section is visible only while viewModel.isHidden is false. Its text
                        // fields are still filled while it is hidden, so toggling the flag later
                        // shows current values.
                        this.overdue.toVisibleOrGone(!fragment.viewModel.isHidden)
                        tvOverdueCaption.text = overdue.caption
                        tvOverduePrincipal.text = overdue.principal
                        tvOverdueAccumulateInterest.text = overdue.accumulateInterest
                        tvOverduePenalty.text = overdue.penalty
                        feeContainer.removeAllViews()
                        overdue.promotion?.let { promotion ->
                            promotion.description?.forEach {
                                // One row is added to feeContainer for each promotion description
                                // entry. Rows from an earlier Success are removed first.
                                val view = LabelValueView(fragment.requireContext())
                                view.setLabel(it.label)
                                it.value?.let { value -> view.setValue("-${value.toDouble().formatAmount()}") }
                                feeContainer.addView(view)
                            }
                            // With a promotion, the total is its totalAmount passed through
                            // formatAmount, or "0.00" when that is null. The elvis branch below
                            // runs only when promotion itself is null, because the let block
                            // returns Unit. In that case the raw overdue.totalAmount string is
                            // shown.
                            tvOverdueTotalAmount.text = promotion.totalAmount?.formatAmount() ?: "0.00"
                        } ?: with(tvOverdueTotalAmount) {
                            text = overdue.totalAmount
                        }
                        // This is a string comparison, not a numeric one. "0.00" hides the row,
                        // but "0", "0.0" or "" would show it. Label and value always change
                        // visibility together.
                        if (overdue.courtFee != null && overdue.courtFee != "0.00") {
                            tvOverdueCourtFee.text = overdue.courtFee
                            tvOverdueCourtFeeLabel.toVisible()
                            tvOverdueCourtFee.toVisible()
                        } else {
                            tvOverdueCourtFeeLabel.toGone()
                            tvOverdueCourtFee.toGone()
                        }
                        if (overdue.lawyerFee != null && overdue.lawyerFee != "0.00") {
                            tvOverdueLawyerFee.text = overdue.lawyerFee
                            tvOverdueLawyerFeeLabel.toVisible()
                            tvOverdueLawyerFee.toVisible()
                        } else {
                            tvOverdueLawyerFeeLabel.toGone()
                            tvOverdueLawyerFee.toGone()
                        }
                        if (overdue.litigationExpense != null && overdue.litigationExpense != "0.00") {
                            tvOverdueLitigationExpense.text = overdue.litigationExpense
                            tvOverdueLitigationExpenseLabel.toVisible()
                            tvOverdueLitigationExpense.toVisible()
                        } else {
                            tvOverdueLitigationExpenseLabel.toGone()
                            tvOverdueLitigationExpense.toGone()
                        }
                    }

                    // The due section is filled only inside the overdue branch. It uses the same
                    // promotion, total and fee rules as the overdue section.
                    val due = data.duePayment
                    if (due != null) {
                        with(paymentDue) {
                            this.due.toVisibleOrGone(!fragment.viewModel.isHidden)
                            tvDueCaption.text = due.caption
                            tvDueAccumulateInterest.text = due.accumulateInterest
                            tvDuePenalty.text = due.penalty
                            tvDuePrincipal.text = due.principal
                            tvDueAccruedPrincipal.text = due.accruedPrincipal
                            feeContainer.removeAllViews()
                            due.promotion?.let { promotion ->
                                promotion.description?.forEach {
                                    val view = LabelValueView(fragment.requireContext())
                                    view.setLabel(it.label)
                                    it.value?.let { value -> view.setValue("-${value.toDouble().formatAmount()}") }
                                    feeContainer.addView(view)
                                }
                                tvDueTotalAmount.text = promotion.totalAmount?.formatAmount() ?: "0.00"
                            } ?: with(tvDueTotalAmount) {
                                text = due.totalAmount
                            }
                            // The due date is copied as given. It is not reformatted the way the
                            // pay-off date is.
                            tvDueDate.text = due.dueDate
                            if (due.courtFee != null && due.courtFee != "0.00") {
                                tvOutstandingCourtFee.text = due.courtFee
                                tvOutstandingCourtFeeLabel.toVisible()
                                tvOutstandingCourtFee.toVisible()
                            } else {
                                tvOutstandingCourtFeeLabel.toGone()
                                tvOutstandingCourtFee.toGone()
                            }
                            if (due.lawyerFee != null && due.lawyerFee != "0.00") {
                                tvOutstandingLawyerFee.text = due.lawyerFee
                                tvOutstandingLawyerFeeLabel.toVisible()
                                tvOutstandingLawyerFee.toVisible()
                            } else {
                                tvOutstandingLawyerFeeLabel.toGone()
                                tvOutstandingLawyerFee.toGone()
                            }
                            if (due.litigationExpense != null && due.litigationExpense != "0.00") {
                                tvOutstandingLitigationExpense.text = due.litigationExpense
                                tvOutstandingLitigationExpenseLabel.toVisible()
                                tvOutstandingLitigationExpense.toVisible()
                            } else {
                                tvOutstandingLitigationExpenseLabel.toGone()
                                tvOutstandingLitigationExpense.toGone()
                            }
                        }
                    } else {
                        // Without a due payment the overdue caption is hidden
                        paymentOverdue.tvOverdueCaption.toGone()
                    }
                } else {
                    // When nothing is overdue, the due payment is drawn in paymentDebt instead. If
                    // duePayment is also null, no section in this branch is touched.
                    val debt = data.duePayment
                    if (debt != null) {
                        with(paymentDebt) {
                            this.debt.toVisibleOrGone(!fragment.viewModel.isHidden)
                            tvDebtPrincipal.text = debt.principal
                            tvDebtAccumulateInterest.text = debt.accumulateInterest
                            feeContainer.removeAllViews()
                            debt.promotion?.let { promotion ->
                                promotion.description?.forEach {
                                    val view = LabelValueView(fragment.requireContext())
                                    view.setLabel(it.label)
                                    it.value?.let { value -> view.setValue("-${value.toDouble().formatAmount()}") }
                                    feeContainer.addView(view)
                                }
                                // When the promotion total is null, this section falls back to
                                // "0.0", while the overdue and due sections fall back to "0.00".
                                tvDebtTotalAmount.text = promotion.totalAmount?.formatAmount() ?: "0.0"
                            } ?: with(tvDebtTotalAmount) {
                                text = debt.totalAmount
                            }
                            tvDebtDueDate.text = debt.dueDate
                            if (debt.courtFee != null && debt.courtFee != "0.00") {
                                tvDebtCourtFee.text = debt.courtFee
                                tvDebtCourtFeeLabel.toVisible()
                                tvDebtCourtFee.toVisible()
                            } else {
                                tvDebtCourtFeeLabel.toGone()
                                tvDebtCourtFee.toGone()
                            }
                            if (debt.lawyerFee != null && debt.lawyerFee != "0.00") {
                                tvDebtLawyerFee.text = debt.lawyerFee
                                tvDebtLawyerFeeLabel.toVisible()
                                tvDebtLawyerFee.toVisible()
                            } else {
                                tvDebtLawyerFeeLabel.toGone()
                                tvDebtLawyerFee.toGone()
                            }
                            if (debt.litigationExpense != null && debt.litigationExpense != "0.00") {
                                tvDebtLitigationExpense.text = debt.litigationExpense
                                tvDebtLitigationExpenseLabel.toVisible()
                                tvDebtLitigationExpense.toVisible()
                            } else {
                                tvDebtLitigationExpenseLabel.toGone()
                                tvDebtLitigationExpense.toGone()
                            }
                        }
                    }
                }

                // The pay-off section is always filled, whatever branch ran above. Its container
                // is cleared before the promotions check, so an empty promotion list also removes
                // rows left by a previous Success.
                with(paymentPayOff) {
                    feeContainer.removeAllViews()
                    if (data.promotions.isEmpty()) {
                        // Both branches take the shown date from requestDate() through
                        // toWrapDateTime. They do not take it from the response.
                        tvPayOffDate.text = requestDate().toWrapDateTime()
                        // With no promotions, the balance is debtBalance shown as received.
                        tvPayOffBalance.text = data.debtBalance
                    } else {
                        // Only the first promotion is used: its totalAmount is the pay-off balance.
                        // Any further promotions are ignored.
                        val pro = data.promotions.first()
                        pro.description?.forEach {
                            val view = LabelValueView(fragment.requireContext())
                            view.setLabel(it.label)
                            it.value?.let { value -> view.setValue("-${value.toDouble().formatAmount()}") }
                            feeContainer.addView(view)
                        }
                        tvPayOffDate.text = requestDate().toWrapDateTime()
                        // The balance is the promotion's totalAmount shown as received. Unlike the
                        // section totals, it is not passed through formatAmount and has no "0.00"
                        // fallback.
                        tvPayOffBalance.text = pro.totalAmount
                    }
                    // The pay-off and custom sections both use the top-level fees of the response,
                    // not the per-section fees of the overdue, due or debt payments, under the
                    // same null or "0.00" rule.
                    if (data.courtFee != null && data.courtFee != "0.00") {
                        tvPayOffCourtFee.text = data.courtFee
                        tvPayOffCourtFeeLabel.toVisible()
                        tvPayOffCourtFee.toVisible()
                    } else {
                        tvPayOffCourtFeeLabel.toGone()
                        tvPayOffCourtFee.toGone()
                    }
                    if (data.lawyerFee != null && data.lawyerFee != "0.00") {
                        tvPayOffLawyerFee.text = data.lawyerFee
                        tvPayOffLawyerFeeLabel.toVisible()
                        tvPayOffLawyerFee.toVisible()
                    } else {
                        tvPayOffLawyerFeeLabel.toGone()
                        tvPayOffLawyerFee.toGone()
                    }
                    if (data.litigationExpense != null && data.litigationExpense != "0.00") {
                        tvPayOffLitigationExpense.text = data.litigationExpense
                        tvPayOffLitigationExpenseLabel.toVisible()
                        tvPayOffLitigationExpense.toVisible()
                    } else {
                        tvPayOffLitigationExpenseLabel.toGone()
                        tvPayOffLitigationExpense.toGone()
                    }
                }

                with(custom) {
                    // The custom section is made visible on every Success. Unlike the other
                    // sections, it ignores viewModel.isHidden.
                    this.custom.toVisible()
                    if (data.courtFee != null && data.courtFee != "0.00") {
                        tvCustomCourtFee.text = data.courtFee
                        tvCustomCourtFeeLabel.toVisible()
                        tvCustomCourtFee.toVisible()
                    } else {
                        tvCustomCourtFeeLabel.toGone()
                        tvCustomCourtFee.toGone()
                    }
                    if (data.lawyerFee != null && data.lawyerFee != "0.00") {
                        tvCustomLawyerFee.text = data.lawyerFee
                        tvCustomLawyerFeeLabel.toVisible()
                        tvCustomLawyerFee.toVisible()
                    } else {
                        tvCustomLawyerFeeLabel.toGone()
                        tvCustomLawyerFee.toGone()
                    }
                    if (data.litigationExpense != null && data.litigationExpense != "0.00") {
                        tvCustomLitigationExpense.text = data.litigationExpense
                        tvCustomLitigationExpenseLabel.toVisible()
                        tvCustomLitigationExpense.toVisible()
                    } else {
                        tvCustomLitigationExpenseLabel.toGone()
                        tvCustomLitigationExpense.toGone()
                    }

                    // The custom caption shows debtBalance, the same value the pay-off balance
                    // uses when there are no promotions.
                    tvCustomCaption.text = data.debtBalance
                    // When lastDuePayment is null, both the label and the date are hidden. When it
                    // is present, the string is shown unformatted.
                    val lastDu = data.lastDuePayment
                    if (lastDu != null) {
                        tvLastDueDate.text = lastDu
                        tvLastDueDateLabel.toVisible()
                        tvLastDueDate.toVisible()
                    } else {
                        tvLastDueDateLabel.toGone()
                        tvLastDueDate.toGone()
                    }
                }
            }
        } else if (state is Resource.Error) {
            fragment.binding.loading.root.toGone()
            // The throwable is converted by toError, and its resultCode picks which alert is
            // shown.
            val error = state.throwable.toError()
            // Codes are matched as exact strings. Both listed codes show the same agree button
            // text and differ only in the left and right actions passed in.
            when (error.resultCode) {
                "400-DMS-0000001" -> {
                    // The first code pairs LeftDismissAction on the left with
                    // FirstAlertRightAction on the right. A null description is shown as an empty
                    // message.
                    fragment.showAlert(
                        error.resultCode,
                        error.description.orEmpty(),
                        fragment.getString(R.string.agree),
                        LeftDismissAction(fragment),
                        FirstAlertRightAction(fragment)
                    )
                }
                "400-DMS-0000002" -> {
                    // The second code pairs LeftRefreshAction on the left with RightDismissAction
                    // on the right. This reverses which side dismisses compared with the first
                    // code.
                    fragment.showAlert(
                        error.resultCode,
                        error.description.orEmpty(),
                        fragment.getString(R.string.agree),
                        LeftRefreshAction(fragment),
                        RightDismissAction(fragment)
                    )
                }
                else -> {
                    // Any other code, including a null or unlisted one, shows the default alert.
                    // Its only handler is DefaultAlertAction, passed as onConfirm, and it has no
                    // agree text.
                    fragment.showAlert(error.resultCode, error.description.orEmpty(), onConfirm = DefaultAlertAction(fragment))
                }
            }
        }
    }
}
