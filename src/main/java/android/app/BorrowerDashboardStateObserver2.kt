/*
 * Reacts to payment-info states on BorrowerDashboardFragment. Loading shows a skeleton shimmer,
 * keeps its handle in pendingRequest3 and hides the due and overdue sections; Success and Error
 * both hide that shimmer first. Success fills the due section, then the overdue section, and
 * stores the PaymentInfoView in registrationStatus. When tdrOpen or compromiseOpen is non-null, it
 * also binds the registration section and requests restructuring applications. Error hides the due
 * section or shows the retry view, depending on the result code.
 */
package android.app

import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.presentation.dashboard.BorrowerDashboardFragment
import th.or.studentloan.app.R

class BorrowerDashboardStateObserver2(val fragment: BorrowerDashboardFragment) :
    xg<Any> {
    override fun a(booleanResource: Any) {
        with(fragment) {
            when (booleanResource) {
                is Resource.Loading<*> -> {
                    // Any shimmer left from an earlier Loading is hidden before the new handle
                    // overwrites pendingRequest3, so only the latest one needs hiding later.
                    pendingRequest3?.hide()
                    pendingRequest3 =
                        binding.retryPayment.root.showShimmerView(R.layout.include_dashboard_skeleton)
                    binding.due.toGone()
                    binding.over.toGone()
                }
                is Resource.Success<*> -> {
                    pendingRequest3?.hide()
                    binding.retryPayment.toGone()
                    binding.due.toVisible()
                    // The cast throws ClassCastException if the Success data is not a
                    // PaymentInfoView.
                    val dueList = booleanResource.data as PaymentInfoView
                    // With no duePayment, the due section is built from overduePayment, with null
                    // for the three fields it lacks (accrued principal and both dates). If both are
                    // null, bindDueSection gets null.
                    dueList.duePayment?.apply {
                        bindDueSection(this)
                    } ?: bindDueSection(
                        dueList.overduePayment?.let {
                            DueDetails(
                                it.caption,
                                it.accumulateInterest,
                                it.principal,
                                it.penalty,
                                it.totalAmount,
                                null,
                                null,
                                null,
                                it.courtFee,
                                it.lawyerFee,
                                it.litigationExpense,
                                it.promotion
                            )
                        }
                    )
                    val overdue = dueList.overduePayment?.apply {
                        binding.over.caption.text = this.caption
                        val promotion = this.promotion
                        // Without a promotion, the raw totalAmount is shown as is. With one, the
                        // promotion's totalAmount is formatted, or "-" is shown when it is null.
                        if (promotion == null) {
                            binding.over.amount.text = this.totalAmount
                        } else {
                            binding.over.amount.text =
                                promotion.totalAmount?.formatAmount() ?: "-"
                        }
                        // The overdue section is shown only when Z0()'s isRegistered is false.
                        binding.over.toVisibleOrGone(!Z0().isRegistered)
                    }
                    // apply returns overduePayment itself, so overdue is null exactly when there
                    // is no overdue payment, and the section is hidden.
                    if (overdue == null) {
                        binding.over.toGone()
                    }
                    registrationStatus = dueList
                    // check current state
                    if (dueList.tdrOpen != null || dueList.compromiseOpen != null) {
                        // When neither flag is set, the registration section is not rebound here
                        // and keeps its previous state.
                        bindRegistrationSection(registrationStatus, "N", "")
                        // The account's restructuring applications bind it again with their flags.
                        viewModel.loadRestructureApps(Z0().loanType, Z0().acctNo)
                    }
                }
                is Resource.Error -> {
                    binding.swipeRefresh.isRefreshing = false
                    pendingRequest3?.hide()
                    val resultCode = booleanResource.throwable.toError().resultCode
                    // These two result codes hide the due section and offer no retry; every other
                    // code shows the retry view instead.
                    if (resultCode == "400-DMS-0000001" || resultCode == "400-DMS-0000002") {
                        binding.due.toGone()
                    } else {
                        binding.retryPayment.toVisible()
                    }
                }
            }
        }
    }
}
