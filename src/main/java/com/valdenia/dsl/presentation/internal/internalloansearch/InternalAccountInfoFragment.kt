/*
 * Fragment that shows account information for the loan chosen in a search, in four card sections
 * (borrower, detail, payment and refund) of one scrolling layout. In m1 it finds each card's child
 * views by ID and groups them into binding objects. It then sends an account-detail request built
 * from the selection held in the activity-scoped InternalLoanSearchViewModel. In j1 it registers
 * an observer on InternalGetAccountDetailViewModel.result. Both view models are scoped to the
 * activity, so the selection and the results are shared with any other fragment in that activity
 * rather than owned by this one.
 */
package com.valdenia.dsl.presentation.internal.internalloansearch

import android.app.fp2
import android.app.gp2
import android.app.gv3
import android.app.hp2
import android.app.ip2
import android.app.ix2
import android.app.kj2
import android.app.lv3
import android.app.mw3
import android.app.accountNumber
import android.app.branchCode
import android.app.customerId
import android.app.customerName
import android.app.productCode
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.presentation.internal.internalloansearch.viewmodel.InternalGetAccountDetailViewModel
import com.valdenia.dsl.presentation.internal.internalloansearch.viewmodel.InternalLoanSearchViewModel
import th.or.studentloan.app.R

/**
 * Implements SearchListener, so the hosting activity can pass its home request to this fragment
 * through onHomeRequested.
 */
class InternalAccountInfoFragment : lv3(R.layout.fragment_internal_account_info),
    InternalSearchActivity.SearchListener {

    /**
     * Assigned only at the end of m1. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: kj2
    /**
     * Activity-scoped and public, so this instance outlives the fragment's view and is the same
     * one any other fragment of the activity gets.
     */
    val accountDetailViewModel by activityViewModels<InternalGetAccountDetailViewModel>()
    /**
     * Activity-scoped, so the selectedLoanSearch read in getAccountDetail is the same object other
     * fragments of this activity see.
     */
    private val loanSearchViewModel by activityViewModels<InternalLoanSearchViewModel>()

    // Another JVM name: the delegated property above already has a private getLoanSearchViewModel().
    @JvmName("loanSearchViewModelOf")
    fun getLoanSearchViewModel() = loanSearchViewModel

    override fun onHomeRequested() = z1()

    /**
     * Only wires the observer. Building the views and sending the request happen in m1.
     */
    override fun j1() {
        observeAccountDetail()
    }

    /**
     * requireView() throws IllegalStateException when no view exists, so this must run while the
     * fragment's view is created. Each requireChild lookup throws NullPointerException naming the
     * missing resource.
     */
    override fun m1() {
        val root = requireView()

        // The cast throws ClassCastException if the view with this ID is not a MaterialCardView.
        // The arguments below are positional, so their order must match fp2's parameters exactly.
        val borrowerView = root.requireChild<View>(R.id.borrower)
        val borrower = fp2(
            borrowerView as MaterialCardView,
            borrowerView.requireChild(R.id.divider),
            borrowerView.requireChild(R.id.guideline1),
            borrowerView.requireChild(R.id.textView45),
            borrowerView.requireChild(R.id.textView46),
            borrowerView.requireChild(R.id.tvAccountName),
            borrowerView.requireChild(R.id.tvEducational),
            borrowerView.requireChild(R.id.tvEducationalLabel),
            borrowerView.requireChild(R.id.tvLoanAccount),
            borrowerView.requireChild(R.id.tvLoanAccountLabel),
            borrowerView.requireChild(R.id.tvLoanStatus),
            borrowerView.requireChild(R.id.tvLoanStatusLabel),
            borrowerView.requireChild(R.id.tvLoanType),
            borrowerView.requireChild(R.id.tvLoanTypeLabel),
            borrowerView.requireChild(R.id.tvRequest),
            borrowerView.requireChild(R.id.tvRequestLabel)
        )

        // Children are looked up inside this card only, so an ID that exists in another card but
        // not here still fails. Order is positional, as for fp2.
        val detailView = root.requireChild<View>(R.id.detail)
        val detail = gp2(
            detailView as MaterialCardView,
            detailView.requireChild(R.id.dividerAccountInfo),
            detailView.requireChild(R.id.layoutAccountInfoDetail),
            detailView.requireChild(R.id.tvAccountInfo),
            detailView.requireChild(R.id.tvDetailDay),
            detailView.requireChild(R.id.tvDetailDayLabel),
            detailView.requireChild(R.id.tvFirstDueDate),
            detailView.requireChild(R.id.tvFirstDueDateLabel),
            detailView.requireChild(R.id.tvInterest),
            detailView.requireChild(R.id.tvInterestClosing),
            detailView.requireChild(R.id.tvInterestClosingLabel),
            detailView.requireChild(R.id.tvInterestLabel),
            detailView.requireChild(R.id.tvLastDueDate),
            detailView.requireChild(R.id.tvLastDueDateLabel),
            detailView.requireChild(R.id.tvPenalty),
            detailView.requireChild(R.id.tvPenaltyLabel),
            detailView.requireChild(R.id.tvPrincipal),
            detailView.requireChild(R.id.tvPrincipalAmount),
            detailView.requireChild(R.id.tvPrincipalAmountLabel),
            detailView.requireChild(R.id.tvPrincipalLabel),
            detailView.requireChild(R.id.tvTotalAllAmount),
            detailView.requireChild(R.id.tvTotalAllAmountLabel)
        )

        // Same pattern for the payment card: cast first, then children in hp2's parameter order.
        val paymentView = root.requireChild<View>(R.id.payment)
        val payment = hp2(
            paymentView as MaterialCardView,
            paymentView.requireChild(R.id.dividerPaymentInfo),
            paymentView.requireChild(R.id.tvLastInterestDate),
            paymentView.requireChild(R.id.tvLastInterestDateLabel),
            paymentView.requireChild(R.id.tvLastPaymentAmount),
            paymentView.requireChild(R.id.tvLastPaymentAmountLabel),
            paymentView.requireChild(R.id.tvLastPaymentDate),
            paymentView.requireChild(R.id.tvLastPaymentDateLabel),
            paymentView.requireChild(R.id.tvNextPaymentDate),
            paymentView.requireChild(R.id.tvNextPaymentDateLabel),
            paymentView.requireChild(R.id.tvPaymentInfo)
        )

        // Same pattern for the refund card, with children in ip2's parameter order.
        val refundView = root.requireChild<View>(R.id.refund)
        val refund = ip2(
            refundView as MaterialCardView,
            refundView.requireChild(R.id.dividerRefund),
            refundView.requireChild(R.id.tvLastRefundAmount),
            refundView.requireChild(R.id.tvLastRefundAmountLabel),
            refundView.requireChild(R.id.tvLastRefundDate),
            refundView.requireChild(R.id.tvLastRefundDateLabel),
            refundView.requireChild(R.id.tvRefund),
            refundView.requireChild(R.id.tvRefundTotalAmountAfter),
            refundView.requireChild(R.id.tvRefundTotalAmountAfterLabel),
            refundView.requireChild(R.id.tvRefundTotalAmountBefore),
            refundView.requireChild(R.id.tvRefundTotalAmountBeforeLabel)
        )

        // The root must be a ConstraintLayout. scrollView is searched from the root, not from
        // inside a card.
        binding = kj2(
            root as ConstraintLayout,
            borrower,
            detail,
            payment,
            refund,
            root.requireChild(R.id.scrollView)
        )
        // Runs after binding is assigned, so binding is already initialised when the request
        // starts.
        getAccountDetail()
    }

    /**
     * Builds the request from the current selection, so a different selectedLoanSearch gives a
     * request for a different account.
     */
    private fun getAccountDetail() {
        // Each field is read through a fresh selectedLoanSearch read, and they are passed
        // positionally in the order ix2 expects.
        val request = ix2(
            getLoanSearchViewModel().selectedLoanSearch.accountNumber,
            getLoanSearchViewModel().selectedLoanSearch.branchCode,
            getLoanSearchViewModel().selectedLoanSearch.productCode,
            getLoanSearchViewModel().selectedLoanSearch.customerName,
            getLoanSearchViewModel().selectedLoanSearch.customerId
        )
        // The use case belongs to the activity-scoped view model, and mw3 is built around that
        // view model rather than around this fragment.
        accountDetailViewModel.accountDetailUseCase.execute(request, mw3(accountDetailViewModel))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The registration is tied to viewLifecycleOwner, so it ends when the view is destroyed and
     * does not pile up when the view is recreated. Reading viewLifecycleOwner with no view throws
     * IllegalStateException.
     */
    private fun observeAccountDetail() = accountDetailViewModel.result.observe(
        viewLifecycleOwner,
        gv3(this)
    )

    companion object {
        const val INITIAL_STATE = 0
    }

}

// Finds a child view the layout must contain, failing with the resource name when it is absent.
private fun <T : View> View.requireChild(id: Int): T =
    findViewById<T>(id) ?: throw NullPointerException(
        "Missing required view with ID: " + resources.getResourceName(id)
    )
