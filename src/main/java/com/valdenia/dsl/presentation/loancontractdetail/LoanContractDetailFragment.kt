/*
 * Shows one loan contract and sends the user on to follow-up screens. setupViews ties observers on
 * three view models to the view lifecycle, and loadData looks up the layout views, packs them into
 * bk2, and wires the buttons. Most button presses pass through a 150 ms debounce and are moved to
 * the main thread before a dialog opens or zf3.e1 navigates. The navigation arguments are read
 * from detailViewModel.getContract() at click time, and the target of the continue button is
 * picked from the string in contractStatus. contractViewModel and signViewModel are
 * activity-scoped, so their state is shared beyond this fragment.
 */
package com.valdenia.dsl.presentation.loancontractdetail

import android.app.a24
import android.app.ao2
import android.app.b24
import android.app.bk2
import android.app.bo2
import android.app.cq2
import android.app.d24
import android.app.dq2
import android.app.es1
import android.app.f24
import android.app.fq2
import android.app.gq2
import android.app.hq2
import android.app.jq2
import android.app.lq2
import android.app.n24
import android.app.x14
import android.app.xt1
import android.app.y14
import android.app.z14
import android.app.zf3
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.core.extension.underline
import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractViewModel
import com.valdenia.dsl.presentation.loancontractdetail.viewmodel.LoanContractDetailViewModel
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel
import com.valdenia.dsl.presentation.loansigncontract.viewmodel.SignContractViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Hilt entry point. The layout id passed to d24 must contain every view that loadData looks up, or
 * loadData throws.
 */
@AndroidEntryPoint
class LoanContractDetailFragment : d24(R.layout.fragment_loan_contract_detail) {
    // ==================== Companion Object ====================

    companion object {
        // Constants
        const val DEFAULT_FLAG = 0
    }

    // ==================== Binding ====================

    lateinit var binding: bk2

    // ==================== ViewModels ====================

    val contractViewModel: LoanContractViewModel by
    activityViewModels()

    /**
     * Both of these are fragment-scoped and are created again for each new instance of this
     * fragment, unlike the activity-scoped contractViewModel.
     */
    val detailViewModel: LoanContractDetailViewModel by viewModels()
    val documentViewModel: LoanDocumentViewModel by viewModels()
    /**
     * Activity-scoped, so values set here stay in it after navigation leaves this fragment.
     */
    private val signViewModel: SignContractViewModel by activityViewModels()

    // ==================== State Variables ====================

    var contractStatus = ""

    /**
     * Starts true for every new instance of the fragment.
     */
    var initialLoad = true

    // ==================== Lifecycle ====================

    override fun setupViews() {
        // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is added again on each setupViews call. Each handler object gets this fragment.
        contractViewModel.codeText.f(viewLifecycleOwner, y14(this))
        detailViewModel.cancelResult.f(viewLifecycleOwner, z14(this))
        detailViewModel.contractResult.f(viewLifecycleOwner, a24(this))
        // Unlike its neighbours, this observes the object returned by getDocumentFile() through
        // the standard observe call.
        documentViewModel.getDocumentFile().observe(viewLifecycleOwner, b24(this))
        detailViewModel.personTypeResult.f(viewLifecycleOwner, x14(this))
    }

    /**
     * Needs a created view: requireView throws IllegalStateException if it is called before the
     * view exists or after it is gone.
     */
    override fun loadData() {
        // Bind the layout views; a missing view fails with its resource name
        val view = requireView()
        // Each lookup that returns null is turned into a NullPointerException built by
        // missingView, so a changed layout fails at once with the name of the missing view.
        val accountView = view.findViewById<View>(R.id.account)
            ?: throw missingView(view, R.id.account)
        val account = dq2.bind(accountView)
        val accountDocumentView = view.findViewById<View>(R.id.account_document)
            ?: throw missingView(view, R.id.account_document)
        val accountDocument = cq2.b(accountDocumentView)
        val buttonEdit = view.findViewById<AppCompatButton>(R.id.buttonEdit)
            ?: throw missingView(view, R.id.buttonEdit)
        val contractView = view.findViewById<View>(R.id.contract)
            ?: throw missingView(view, R.id.contract)
        // These children are searched under the contract view, not the root, so ids reused in
        // other sections resolve to the contract card.
        val buttonCancelHistory = contractView.findViewById<AppCompatButton>(R.id.buttonCancelHistory)
            ?: throw missingView(contractView, R.id.buttonCancelHistory)
        val buttonContinue = contractView.findViewById<AppCompatButton>(R.id.buttonContinue)
            ?: throw missingView(contractView, R.id.buttonContinue)
        val buttonPayment = contractView.findViewById<AppCompatButton>(R.id.buttonPayment)
            ?: throw missingView(contractView, R.id.buttonPayment)
        val divider2 = contractView.findViewById<View>(R.id.divider2)
            ?: throw missingView(contractView, R.id.divider2)
        val layoutCancel = contractView.findViewById<ConstraintLayout>(R.id.layoutCancel)
            ?: throw missingView(contractView, R.id.layoutCancel)
        val layoutContractDate = contractView.findViewById<LinearLayout>(R.id.layoutContractDate)
            ?: throw missingView(contractView, R.id.layoutContractDate)
        val layoutReturnMoney = contractView.findViewById<LinearLayout>(R.id.layoutReturnMoney)
            ?: throw missingView(contractView, R.id.layoutReturnMoney)
        val tvCancelRequest = contractView.findViewById<TextView>(R.id.tvCancelRequest)
            ?: throw missingView(contractView, R.id.tvCancelRequest)
        val tvContractDate = contractView.findViewById<TextView>(R.id.tvContractDate)
            ?: throw missingView(contractView, R.id.tvContractDate)
        val tvContractInfoTitle = contractView.findViewById<TextView>(R.id.tvContractInfoTitle)
            ?: throw missingView(contractView, R.id.tvContractInfoTitle)
        val tvContractStatus = contractView.findViewById<TextView>(R.id.tvContractStatus)
            ?: throw missingView(contractView, R.id.tvContractStatus)
        val tvDueDate = contractView.findViewById<TextView>(R.id.tvDueDate)
            ?: throw missingView(contractView, R.id.tvDueDate)
        val tvTotal = contractView.findViewById<TextView>(R.id.tvTotal)
            ?: throw missingView(contractView, R.id.tvTotal)
        // The cast throws ClassCastException if the contract root in the layout is not a
        // MaterialCardView.
        val contract = hq2(
            contractView as MaterialCardView,
            buttonCancelHistory, buttonContinue, buttonPayment, divider2,
            layoutCancel, layoutContractDate, layoutReturnMoney, tvCancelRequest, tvContractDate,
            tvContractInfoTitle, tvContractStatus, tvDueDate, tvTotal
        )
        val emptyView = view.findViewById<View>(R.id.empty)
            ?: throw missingView(view, R.id.empty)
        val empty = ao2.b(emptyView)
        val guarantorView = view.findViewById<View>(R.id.guarantor)
            ?: throw missingView(view, R.id.guarantor)
        val guarantor = gq2.bind(guarantorView)
        val guarantorDocumentView = view.findViewById<View>(R.id.guarantor_document)
            ?: throw missingView(view, R.id.guarantor_document)
        val guarantorDocument = fq2.b(guarantorDocumentView)
        val loadingView = view.findViewById<View>(R.id.loading)
            ?: throw missingView(view, R.id.loading)
        val loading = bo2.b(loadingView)
        val refundView = view.findViewById<View>(R.id.refund)
            ?: throw missingView(view, R.id.refund)
        val refund = jq2.b(refundView)
        val rvLoanContractDocType = view.findViewById<RecyclerView>(R.id.rvLoanContractDocType)
            ?: throw missingView(view, R.id.rvLoanContractDocType)
        val scrollView = view.findViewById<NestedScrollView>(R.id.scrollView)
            ?: throw missingView(view, R.id.scrollView)
        val signView = view.findViewById<View>(R.id.sign)
            ?: throw missingView(view, R.id.sign)
        val sign = lq2.bind(signView)
        // The root view must be a ConstraintLayout for this cast. The binding is reassigned on
        // every loadData call.
        binding = bk2(
            view as ConstraintLayout, account, accountDocument, buttonEdit, contract, empty,
            guarantor, guarantorDocument, loading, refund, rvLoanContractDocType, scrollView, sign
        )

        with(binding) {
            // With an empty title, the scroll content is hidden and the empty state shown.
            // Otherwise neither view's visibility is changed here.
            if (contractViewModel.getTitle().isEmpty()) {
                scrollView.toGone()
                empty.toVisible()
            }
            // The edit button is hidden here and again after its click wiring below, so nothing in
            // this method leaves it visible.
            buttonEdit.toVisibleOrGone(false)
            // Clicks within 150 ms of each other collapse into one, the last after 150 ms of
            // quiet. debounce emits from its own timer scheduler, so results move to AndroidSchedulers.mainThread()
            // before building dialogs.
            es1(buttonEdit)
                .debounce(150L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val builder = xt1.b(requireContext()).apply {
                            h(getString(R.string.loan_contract_recind_title))
                            g(getString(R.string.loan_contract_recind_detail))
                            d(getString(R.string.confirm))
                            c(getString(R.string.close))
                            f(n24(this@LoanContractDetailFragment))
                        }.a()
                        builder.show()
                    },
                    { it.printStackTrace() }
                )
                .let { R0().c(it) }
            // Hidden after subscribing, so the pipeline above stays attached to the button.
            buttonEdit.toGone()
            // Navigates only when getContract() and its cancelProcess are both non-null. If either
            // is null, the click does nothing. getContract() is read a second time for the id,
            // which may still be null in the bundle.
            val onPaymentClicks = {
                detailViewModel.getContract()?.cancelProcess?.let { cancelProcess ->
                    zf3.e1(
                        this@LoanContractDetailFragment,
                        R.id.nextToLoanRefundChannel,
                        bundleOf(
                            "id" to detailViewModel.getContract()?.contractId,
                            "type" to "contract",
                            "cancelProcess" to cancelProcess
                        ),
                        null, null, 12, null
                    )
                }
            }
            // Same 150 ms debounce and main-thread hop as the edit button. Errors are only
            // printed, and they end that subscription.
            es1(contract.buttonPayment)
                .debounce(150L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onPaymentClicks() }, { it.printStackTrace() })
                .let { R0().c(it) }

            // Always navigates. The cancelHistory value is put into the bundle even when the
            // contract or its history is null.
            val onCancelHistory = {
                zf3.e1(
                    this@LoanContractDetailFragment,
                    R.id.nextToContractCancelHistory,
                    bundleOf("cancelHistory" to detailViewModel.getContract()?.cancelHistory),
                    null, null, 12, null
                )
            }
            // The subscription is handed to R0().c, like the other button pipelines.
            es1(contract.buttonCancelHistory)
                .debounce(150L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onCancelHistory() }, { it.printStackTrace() })
                .let { R0().c(it) }

            /** Underline text view */
            contract.tvCancelRequest.underline()
            // A plain click listener, with no debounce, so quick repeated taps can each build and
            // show a dialog.
            contract.tvCancelRequest.setOnClickListener {
                val builder = xt1.b(requireContext()).apply {
                    h(getString(R.string.loan_contract_cancel_title))
                    g(getString(R.string.loan_contract_cancel_sub_title))
                    b()
                    d(getString(R.string.confirm))
                    f(f24(this@LoanContractDetailFragment))
                }.a()
                builder.show()
            }
            // Compares contractStatus with exact strings. A value not listed, including the
            // initial one, makes the click do nothing. The two CT_WAIT_E_SIGN_ suffix cases share
            // one destination, and CT_EDIT and CT_DFT share another.
            val onContinueClicks = {
                when (contractStatus) {
                    "CT_WAIT_E_SIGN_A" -> zf3.e1(
                        this@LoanContractDetailFragment,
                        R.id.nextToLoanContractStatus,
                        null, null, null, 14, null
                    )

                    "CT_WAIT_E_SIGN_G" -> zf3.e1(
                        this@LoanContractDetailFragment,
                        R.id.nextToLoanContractStatus,
                        null, null, null, 14, null
                    )

                    "CT_WAIT_E_SIGN" -> {
                        // Called before navigating, so the activity-scoped model already holds the
                        // person type "B", the current codeText value and the contract number when
                        // the new screen opens. The contract number is null if there is no
                        // contract.
                        signViewModel.setPersonInfo(
                            "B",
                            contractViewModel.codeText.d(),
                            detailViewModel.getContract()?.contractNo
                        )
                        zf3.e1(
                            this@LoanContractDetailFragment,
                            R.id.actionToLoanSignContract,
                            null, null, null, 14, null
                        )
                    }

                    "CT_EDIT" -> zf3.e1(
                        this@LoanContractDetailFragment,
                        R.id.actionToLoanSubmitContract,
                        null, null, null, 14, null
                    )

                    "CT_CFM_MOI" -> zf3.e1(
                        this@LoanContractDetailFragment,
                        R.id.actionToLoanSubmitContractConfirmDopa,
                        null, null, null, 14, null
                    )

                    "CT_DFT" -> zf3.e1(
                        this@LoanContractDetailFragment,
                        R.id.actionToLoanSubmitContract,
                        null, null, null, 14, null
                    )
                }
            }
            // The continue pipeline reads contractStatus when the debounced click arrives, not
            // when it is wired, so later updates to the field are picked up.
            es1(contract.buttonContinue)
                .debounce(150L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onContinueClicks() }, { it.printStackTrace() })
                .let { R0().c(it) }
        }
    }

    /**
     * Returns the exception rather than throwing it, so callers can use it on the right side of
     * the elvis operator. getResourceName throws Resources.NotFoundException if the id is unknown.
     */
    private fun missingView(parent: View, id: Int) =
        NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
}
