/*
 * Shows a payment form with five option cards (custom amount, current bill, outstanding, overdue
 * and pay-off), and turns a button tap into a payment type and an amount written to a shared view
 * model before navigating on. setupViews observes the activity-scoped payment info, and loadData
 * builds the view binding by hand from the inflated layout, requests payment info when no
 * successful result is held, and then wires the listeners. loadData must have run before onClick,
 * onFocusChange or onPause, because they all read the lateinit binding. The loanData getter
 * exposes data only from a Success resource, so taps do nothing until that data has arrived.
 */
package com.valdenia.dsl.presentation.payment

import android.app.CustomCardBinding
import android.app.DebtCardBinding
import android.app.DueCardBinding
import android.app.LayoutFragment
import android.app.LoadingLayoutBinding
import android.app.LoanParam
import android.app.formatAmount
import android.app.parseAmount
import android.app.Logger2
import android.app.OverdueCardBinding
import android.app.PayOffCardBinding
import android.app.PaymentAmountWatcher
import android.app.PaymentEditorActionListener
import android.app.PaymentFormBinding
import android.app.PaymentFormClickListener
import android.app.PaymentFormStateObserver
import android.app.PaymentInfo4
import android.app.PaymentInfoObserver
import android.app.Resource
import android.app.navigate
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels

import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.hideKeyboard
import com.valdenia.dsl.core.extension.toDecimalFormat
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.platform.widget.DslEditText
import com.valdenia.dsl.core.platform.widget.IBankTextView
import com.valdenia.dsl.presentation.payment.viewmodel.PaymentInfoViewModel

import th.or.studentloan.app.R

/**
 * The fragment is its own click and focus listener, so all five pay buttons end in onClick and the
 * amount field's focus changes end in onFocusChange.
 */
class PaymentFormFragment : LayoutFragment(R.layout.fragment_payment_form), View.OnClickListener,
    View.OnFocusChangeListener {

    /**
     * activityViewModels scopes the view model to the host activity. The payment info, message and
     * totalAmount therefore outlive this fragment's view, and other fragments of the same activity
     * can read what is written here.
     */
    val viewModel: PaymentInfoViewModel by activityViewModels()

    /**
     * Recomputed on every read from the live data's current value, never cached. It is null when
     * no value has been posted yet, and also while a non-success resource is held.
     */
    val loanData: PaymentInfo4?
        get() = viewModel.paymentInfoLiveData.value?.let {
            // Only a Resource.Success carries usable data. Any other state maps to null, which
            // callers treat the same as no data.
            if (it is Resource.Success) it.data else null
        }

    /**
     * Assigned only in loadData. Reading it earlier, for example from onPause or a listener firing
     * before loadData, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PaymentFormBinding

    /**
     * Only delegates to the base class. binding is not cleared here, so it keeps pointing at the
     * old view hierarchy until loadData assigns a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
     * recreated view gets a fresh observer and not a duplicate. The observer is handed the
     * fragment itself.
     */
    override fun setupViews() {
        viewModel.paymentInfoLiveData.observe(viewLifecycleOwner,
            PaymentFormStateObserver(this))
    }

    /**
     * Builds PaymentFormBinding field by field with findViewById instead of a generated inflate or
     * bind call. Any required id missing from the layout fails at once through missingView, naming
     * the resource. After the binding exists, it starts the data request if needed and attaches
     * every listener, so the binding must be assigned before those listener lines run.
     */
    override fun loadData() {
        // A required view that is absent fails with its resource name
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: "
                                           + parent.resources.getResourceName(id))

        // requireView throws IllegalStateException if the fragment has no view yet. Inside the
        // block the view is the receiver, so an unqualified findViewById searches the whole
        // fragment hierarchy.
        with(requireView()) {
            // The loading overlay has its own binding type and is bound from its container view
            // rather than assembled by hand.
            val loading = LoadingLayoutBinding.bind(
                findViewById<View>(R.id.loading) ?: missingView(this, R.id.loading))
            // Finds the card in the whole tree, then finds each child from the card's rootView, so
            // child ids only have to be unique within this card. The type argument of findViewById
            // acts as a cast, so a view of another class fails with ClassCastException instead of
            // reaching missingView.
            val customCard: CustomCardBinding = run {
                val rootView = findViewById<MaterialCardView>(R.id.payment_custom)
                    ?: missingView(this@with, R.id.payment_custom)

                val viewBuying = rootView.findViewById<AppCompatButton>(R.id.buttonPayCustom)
                    ?: missingView(rootView, R.id.buttonPayCustom)
                val dividerCustomPay = rootView.findViewById<View>(R.id.dividerCustomPay)
                    ?: missingView(rootView, R.id.dividerCustomPay)
                val etAmount = rootView.findViewById<DslEditText>(R.id.etAmount)
                    ?: missingView(rootView, R.id.etAmount)
                val tvCustomCourtFee = rootView.findViewById<TextView>(R.id.tvCustomCourtFee)
                    ?: missingView(rootView, R.id.tvCustomCourtFee)
                val tvCustomCourtFeeLabel =
                    rootView.findViewById<TextView>(R.id.tvCustomCourtFeeLabel)
                        ?: missingView(rootView, R.id.tvCustomCourtFeeLabel)
                val tvCustomLawyerFee = rootView.findViewById<TextView>(R.id.tvCustomLawyerFee)
                    ?: missingView(rootView, R.id.tvCustomLawyerFee)
                val tvCustomLawyerFeeLabel =
                    rootView.findViewById<TextView>(R.id.tvCustomLawyerFeeLabel)
                        ?: missingView(rootView, R.id.tvCustomLawyerFeeLabel)
                val tvCustomLitigationExpense =
                    rootView.findViewById<TextView>(R.id.tvCustomLitigationExpense)
                        ?: missingView(rootView, R.id.tvCustomLitigationExpense)
                val tvCustomLitigationExpenseLabel =
                    rootView.findViewById<TextView>(R.id.tvCustomLitigationExpenseLabel)
                        ?: missingView(rootView, R.id.tvCustomLitigationExpenseLabel)
                val tvCustomPayment = rootView.findViewById<TextView>(R.id.tvCustomPayment)
                    ?: missingView(rootView, R.id.tvCustomPayment)
                val tvEnterPayLabel = rootView.findViewById<TextView>(R.id.tvEnterPayLabel)
                    ?: missingView(rootView, R.id.tvEnterPayLabel)
                val tvLastDueDate = rootView.findViewById<TextView>(R.id.tvLastDueDate)
                    ?: missingView(rootView, R.id.tvLastDueDate)
                val tvLastDueDateLabel = rootView.findViewById<TextView>(R.id.tvLastDueDateLabel)
                    ?: missingView(rootView, R.id.tvLastDueDateLabel)
                val tvTotalDebt = rootView.findViewById<TextView>(R.id.tvTotalDebt)
                    ?: missingView(rootView, R.id.tvTotalDebt)
                // Looked up as IBankTextView, not TextView, so the layout must declare that class
                // for this id.
                val tvTotalDebtLabel = rootView.findViewById<IBankTextView>(R.id.tvTotalDebtLabel)
                    ?: missingView(rootView, R.id.tvTotalDebtLabel)
                // Arguments are positional and rootView is passed twice. Here both copies come
                // first, but the other card bindings put the second copy in other slots. The order
                // must follow each binding's constructor exactly, because swapping two TextViews
                // would compile and silently show values in the wrong place.
                CustomCardBinding(rootView,
                                  viewBuying,
                                  rootView,
                                  dividerCustomPay,
                                  etAmount,
                                  tvCustomCourtFee,
                                  tvCustomCourtFeeLabel,
                                  tvCustomLawyerFee,
                                  tvCustomLawyerFeeLabel,
                                  tvCustomLitigationExpense,
                                  tvCustomLitigationExpenseLabel,
                                  tvCustomPayment,
                                  tvEnterPayLabel,
                                  tvLastDueDate,
                                  tvLastDueDateLabel,
                                  tvTotalDebt,
                                  tvTotalDebtLabel)
            }

            // Current-bill card. Its buttonPayDueOnly maps to the CURRENT_BILL message in onClick
            // and takes its amount from duePayment.
            val debtCard: DebtCardBinding = run {
                val rootView = findViewById<MaterialCardView>(R.id.payment_debt)
                    ?: missingView(this@with, R.id.payment_debt)

                val viewBuying = rootView.findViewById<AppCompatButton>(R.id.buttonPayDueOnly)
                    ?: missingView(rootView, R.id.buttonPayDueOnly)
                val dividerChoiceZero = rootView.findViewById<View>(R.id.dividerChoiceZero)
                    ?: missingView(rootView, R.id.dividerChoiceZero)
                val layoutDebtPromotionDesc =
                    rootView.findViewById<LinearLayout>(R.id.layoutDebtPromotionDesc)
                        ?: missingView(rootView, R.id.layoutDebtPromotionDesc)
                val tvDebt = rootView.findViewById<AppCompatTextView>(R.id.tvDebt)
                    ?: missingView(rootView, R.id.tvDebt)
                val tvDebtArrearsInterest =
                    rootView.findViewById<TextView>(R.id.tvDebtArrearsInterest)
                        ?: missingView(rootView, R.id.tvDebtArrearsInterest)
                val tvDebtArrearsInterestLabel =
                    rootView.findViewById<IBankTextView>(R.id.tvDebtArrearsInterestLabel)
                        ?: missingView(rootView, R.id.tvDebtArrearsInterestLabel)
                val tvDebtCourtFee = rootView.findViewById<TextView>(R.id.tvDebtCourtFee)
                    ?: missingView(rootView, R.id.tvDebtCourtFee)
                val tvDebtCourtFeeLabel = rootView.findViewById<TextView>(R.id.tvDebtCourtFeeLabel)
                    ?: missingView(rootView, R.id.tvDebtCourtFeeLabel)
                val tvDebtLawyerFee = rootView.findViewById<TextView>(R.id.tvDebtLawyerFee)
                    ?: missingView(rootView, R.id.tvDebtLawyerFee)
                val tvDebtLawyerFeeLabel = rootView.findViewById<TextView>(R.id.tvDebtLawyerFeeLabel)
                    ?: missingView(rootView, R.id.tvDebtLawyerFeeLabel)
                val tvDebtLitigationExpense =
                    rootView.findViewById<TextView>(R.id.tvDebtLitigationExpense)
                        ?: missingView(rootView, R.id.tvDebtLitigationExpense)
                val tvDebtLitigationExpenseLabel =
                    rootView.findViewById<TextView>(R.id.tvDebtLitigationExpenseLabel)
                        ?: missingView(rootView, R.id.tvDebtLitigationExpenseLabel)
                val tvDebtPrinciple = rootView.findViewById<TextView>(R.id.tvDebtPrinciple)
                    ?: missingView(rootView, R.id.tvDebtPrinciple)
                val tvDebtPrincipleLabel = rootView.findViewById<TextView>(R.id.tvDebtPrincipleLabel)
                    ?: missingView(rootView, R.id.tvDebtPrincipleLabel)
                val tvDebtTotal = rootView.findViewById<TextView>(R.id.tvDebtTotal)
                    ?: missingView(rootView, R.id.tvDebtTotal)
                val tvDebtTotalLabel = rootView.findViewById<TextView>(R.id.tvDebtTotalLabel)
                    ?: missingView(rootView, R.id.tvDebtTotalLabel)
                val tvDueDate = rootView.findViewById<TextView>(R.id.tvDueDate)
                    ?: missingView(rootView, R.id.tvDueDate)
                val tvDueDateLabel = rootView.findViewById<TextView>(R.id.tvDueDateLabel)
                    ?: missingView(rootView, R.id.tvDueDateLabel)
                // As in the custom card, the second rootView is the third argument, right after
                // the button.
                DebtCardBinding(rootView,
                                viewBuying,
                                rootView,
                                dividerChoiceZero,
                                layoutDebtPromotionDesc,
                                tvDebt,
                                tvDebtArrearsInterest,
                                tvDebtArrearsInterestLabel,
                                tvDebtCourtFee,
                                tvDebtCourtFeeLabel,
                                tvDebtLawyerFee,
                                tvDebtLawyerFeeLabel,
                                tvDebtLitigationExpense,
                                tvDebtLitigationExpenseLabel,
                                tvDebtPrinciple,
                                tvDebtPrincipleLabel,
                                tvDebtTotal,
                                tvDebtTotalLabel,
                                tvDueDate,
                                tvDueDateLabel)
            }

            // Outstanding card. Its buttonPayDue maps to OVER_DUE_AND_CURRENT and, like the
            // current-bill button, takes its amount from duePayment.
            val outstandingCard: DueCardBinding = run {
                val rootView = findViewById<MaterialCardView>(R.id.payment_outstanding)
                    ?: missingView(this@with, R.id.payment_outstanding)

                val viewBuying = rootView.findViewById<AppCompatButton>(R.id.buttonPayDue)
                    ?: missingView(rootView, R.id.buttonPayDue)
                val dividerOutstanding = rootView.findViewById<View>(R.id.dividerOutstanding)
                    ?: missingView(rootView, R.id.dividerOutstanding)
                val layoutOutstandingPromotionDesc =
                    rootView.findViewById<LinearLayout>(R.id.layoutOutstandingPromotionDesc)
                        ?: missingView(rootView, R.id.layoutOutstandingPromotionDesc)
                val tvOutstanding = rootView.findViewById<AppCompatTextView>(R.id.tvOutstanding)
                    ?: missingView(rootView, R.id.tvOutstanding)
                val tvOutstandingArrearsInterest =
                    rootView.findViewById<TextView>(R.id.tvOutstandingArrearsInterest)
                        ?: missingView(rootView, R.id.tvOutstandingArrearsInterest)
                val tvOutstandingCaption =
                    rootView.findViewById<TextView>(R.id.tvOutstandingCaption)
                        ?: missingView(rootView, R.id.tvOutstandingCaption)
                val tvOutstandingCourtFee =
                    rootView.findViewById<TextView>(R.id.tvOutstandingCourtFee)
                        ?: missingView(rootView, R.id.tvOutstandingCourtFee)
                val tvOutstandingCourtFeeLabel =
                    rootView.findViewById<TextView>(R.id.tvOutstandingCourtFeeLabel)
                        ?: missingView(rootView, R.id.tvOutstandingCourtFeeLabel)
                val tvOutstandingFine = rootView.findViewById<TextView>(R.id.tvOutstandingFine)
                    ?: missingView(rootView, R.id.tvOutstandingFine)
                val tvOutstandingLawyerFee =
                    rootView.findViewById<TextView>(R.id.tvOutstandingLawyerFee)
                        ?: missingView(rootView, R.id.tvOutstandingLawyerFee)
                val tvOutstandingLawyerFeeLabel =
                    rootView.findViewById<TextView>(R.id.tvOutstandingLawyerFeeLabel)
                        ?: missingView(rootView, R.id.tvOutstandingLawyerFeeLabel)
                val tvOutstandingLitigationExpense =
                    rootView.findViewById<TextView>(R.id.tvOutstandingLitigationExpense)
                        ?: missingView(rootView, R.id.tvOutstandingLitigationExpense)
                val tvOutstandingLitigationExpenseLabel =
                    rootView.findViewById<TextView>(R.id.tvOutstandingLitigationExpenseLabel)
                        ?: missingView(rootView, R.id.tvOutstandingLitigationExpenseLabel)
                val tvOutstandingPrinciple =
                    rootView.findViewById<TextView>(R.id.tvOutstandingPrinciple)
                        ?: missingView(rootView, R.id.tvOutstandingPrinciple)
                val tvOutstandingSchedule =
                    rootView.findViewById<TextView>(R.id.tvOutstandingSchedule)
                        ?: missingView(rootView, R.id.tvOutstandingSchedule)
                val tvOutstandingTotal = rootView.findViewById<TextView>(R.id.tvOutstandingTotal)
                    ?: missingView(rootView, R.id.tvOutstandingTotal)
                val tvOutstandingTotalLabel =
                    rootView.findViewById<TextView>(R.id.tvOutstandingTotalLabel)
                        ?: missingView(rootView, R.id.tvOutstandingTotalLabel)
                val tvPayAmountLabel = rootView.findViewById<IBankTextView>(R.id.tvPayAmountLabel)
                    ?: missingView(rootView, R.id.tvPayAmountLabel)
                val tvPayOrderLabel = rootView.findViewById<TextView>(R.id.tvPayOrderLabel)
                    ?: missingView(rootView, R.id.tvPayOrderLabel)
                val tvPreviousOutstandingPrinciple =
                    rootView.findViewById<TextView>(R.id.tvPreviousOutstandingPrinciple)
                        ?: missingView(rootView, R.id.tvPreviousOutstandingPrinciple)
                val tvRefLabel = rootView.findViewById<IBankTextView>(R.id.tvRefLabel)
                    ?: missingView(rootView, R.id.tvRefLabel)
                val tvStatusLabel = rootView.findViewById<TextView>(R.id.tvStatusLabel)
                    ?: missingView(rootView, R.id.tvStatusLabel)
                val tvTimeLabel = rootView.findViewById<TextView>(R.id.tvTimeLabel)
                    ?: missingView(rootView, R.id.tvTimeLabel)
                // In this binding the divider comes before the second rootView, unlike the custom
                // and debt cards, so the slot order differs per card type.
                DueCardBinding(rootView,
                               viewBuying,
                               dividerOutstanding,
                               rootView,
                               layoutOutstandingPromotionDesc,
                               tvOutstanding,
                               tvOutstandingArrearsInterest,
                               tvOutstandingCaption,
                               tvOutstandingCourtFee,
                               tvOutstandingCourtFeeLabel,
                               tvOutstandingFine,
                               tvOutstandingLawyerFee,
                               tvOutstandingLawyerFeeLabel,
                               tvOutstandingLitigationExpense,
                               tvOutstandingLitigationExpenseLabel,
                               tvOutstandingPrinciple,
                               tvOutstandingSchedule,
                               tvOutstandingTotal,
                               tvOutstandingTotalLabel,
                               tvPayAmountLabel,
                               tvPayOrderLabel,
                               tvPreviousOutstandingPrinciple,
                               tvRefLabel,
                               tvStatusLabel,
                               tvTimeLabel)
            }

            // Overdue card. Its buttonPayOverdue maps to OVER_DUE and takes its amount from
            // overduePayment.
            val overdueCard: OverdueCardBinding = run {
                val rootView = findViewById<MaterialCardView>(R.id.payment_overdue)
                    ?: missingView(this@with, R.id.payment_overdue)

                val viewBuying = rootView.findViewById<AppCompatButton>(R.id.buttonPayOverdue)
                    ?: missingView(rootView, R.id.buttonPayOverdue)
                val dividerChoiceOne = rootView.findViewById<View>(R.id.dividerChoiceOne)
                    ?: missingView(rootView, R.id.dividerChoiceOne)
                val layoutOverduePromotionDesc =
                    rootView.findViewById<LinearLayout>(R.id.layoutOverduePromotionDesc)
                        ?: missingView(rootView, R.id.layoutOverduePromotionDesc)
                val tvArrearsInterest = rootView.findViewById<TextView>(R.id.tvArrearsInterest)
                    ?: missingView(rootView, R.id.tvArrearsInterest)
                val tvArrearsInterestLabel =
                    rootView.findViewById<IBankTextView>(R.id.tvArrearsInterestLabel)
                        ?: missingView(rootView, R.id.tvArrearsInterestLabel)
                val tvFine = rootView.findViewById<TextView>(R.id.tvFine)
                    ?: missingView(rootView, R.id.tvFine)
                val tvFineLabel = rootView.findViewById<IBankTextView>(R.id.tvFineLabel)
                    ?: missingView(rootView, R.id.tvFineLabel)
                val tvOverdue = rootView.findViewById<AppCompatTextView>(R.id.tvOverdue)
                    ?: missingView(rootView, R.id.tvOverdue)
                val tvOverdueCaption = rootView.findViewById<TextView>(R.id.tvOverdueCaption)
                    ?: missingView(rootView, R.id.tvOverdueCaption)
                val tvOverdueCourtFee = rootView.findViewById<TextView>(R.id.tvOverdueCourtFee)
                    ?: missingView(rootView, R.id.tvOverdueCourtFee)
                val tvOverdueCourtFeeLabel =
                    rootView.findViewById<TextView>(R.id.tvOverdueCourtFeeLabel)
                        ?: missingView(rootView, R.id.tvOverdueCourtFeeLabel)
                val tvOverdueLawyerFee = rootView.findViewById<TextView>(R.id.tvOverdueLawyerFee)
                    ?: missingView(rootView, R.id.tvOverdueLawyerFee)
                val tvOverdueLawyerFeeLabel =
                    rootView.findViewById<TextView>(R.id.tvOverdueLawyerFeeLabel)
                        ?: missingView(rootView, R.id.tvOverdueLawyerFeeLabel)
                val tvOverdueLitigationExpense =
                    rootView.findViewById<TextView>(R.id.tvOverdueLitigationExpense)
                        ?: missingView(rootView, R.id.tvOverdueLitigationExpense)
                val tvOverdueLitigationExpenseLabel =
                    rootView.findViewById<TextView>(R.id.tvOverdueLitigationExpenseLabel)
                        ?: missingView(rootView, R.id.tvOverdueLitigationExpenseLabel)
                val tvOverduePrinciple = rootView.findViewById<TextView>(R.id.tvOverduePrinciple)
                    ?: missingView(rootView, R.id.tvOverduePrinciple)
                val tvOverduePrincipleLabel =
                    rootView.findViewById<TextView>(R.id.tvOverduePrincipleLabel)
                        ?: missingView(rootView, R.id.tvOverduePrincipleLabel)
                val tvOverdueTotal = rootView.findViewById<TextView>(R.id.tvOverdueTotal)
                    ?: missingView(rootView, R.id.tvOverdueTotal)
                val tvOverdueTotalLabel = rootView.findViewById<TextView>(R.id.tvOverdueTotalLabel)
                    ?: missingView(rootView, R.id.tvOverdueTotalLabel)
                // Here the second rootView is the fifth argument, after the divider and the
                // promotion layout.
                OverdueCardBinding(rootView,
                                   viewBuying,
                                   dividerChoiceOne,
                                   layoutOverduePromotionDesc,
                                   rootView,
                                   tvArrearsInterest,
                                   tvArrearsInterestLabel,
                                   tvFine,
                                   tvFineLabel,
                                   tvOverdue,
                                   tvOverdueCaption,
                                   tvOverdueCourtFee,
                                   tvOverdueCourtFeeLabel,
                                   tvOverdueLawyerFee,
                                   tvOverdueLawyerFeeLabel,
                                   tvOverdueLitigationExpense,
                                   tvOverdueLitigationExpenseLabel,
                                   tvOverduePrinciple,
                                   tvOverduePrincipleLabel,
                                   tvOverdueTotal,
                                   tvOverdueTotalLabel)
            }

            // Pay-off card. Its buttonPayOff maps to PAYOFF, and its amount comes from the loan's
            // debt balance or its first promotion.
            val payOffCard: PayOffCardBinding = run {
                val rootView = findViewById<MaterialCardView>(R.id.payment_pay_off)
                    ?: missingView(this@with, R.id.payment_pay_off)

                val viewBuying = rootView.findViewById<AppCompatButton>(R.id.buttonPayOff)
                    ?: missingView(rootView, R.id.buttonPayOff)
                val dividerPayOff = rootView.findViewById<View>(R.id.dividerPayOff)
                    ?: missingView(rootView, R.id.dividerPayOff)
                val layoutPayOffPromotionDesc =
                    rootView.findViewById<LinearLayout>(R.id.layoutPayOffPromotionDesc)
                        ?: missingView(rootView, R.id.layoutPayOffPromotionDesc)
                val tvPayOffCourtFee = rootView.findViewById<TextView>(R.id.tvPayOffCourtFee)
                    ?: missingView(rootView, R.id.tvPayOffCourtFee)
                val tvPayOffCourtFeeLabel =
                    rootView.findViewById<TextView>(R.id.tvPayOffCourtFeeLabel)
                        ?: missingView(rootView, R.id.tvPayOffCourtFeeLabel)
                val tvPayOffDateTime = rootView.findViewById<TextView>(R.id.tvPayOffDateTime)
                    ?: missingView(rootView, R.id.tvPayOffDateTime)
                val tvPayOffDateTimeLabel =
                    rootView.findViewById<TextView>(R.id.tvPayOffDateTimeLabel)
                        ?: missingView(rootView, R.id.tvPayOffDateTimeLabel)
                val tvPayOffLawyerFee = rootView.findViewById<TextView>(R.id.tvPayOffLawyerFee)
                    ?: missingView(rootView, R.id.tvPayOffLawyerFee)
                val tvPayOffLawyerFeeLabel =
                    rootView.findViewById<TextView>(R.id.tvPayOffLawyerFeeLabel)
                        ?: missingView(rootView, R.id.tvPayOffLawyerFeeLabel)
                val tvPayOffLitigationExpense =
                    rootView.findViewById<TextView>(R.id.tvPayOffLitigationExpense)
                        ?: missingView(rootView, R.id.tvPayOffLitigationExpense)
                val tvPayOffLitigationExpenseLabel =
                    rootView.findViewById<TextView>(R.id.tvPayOffLitigationExpenseLabel)
                        ?: missingView(rootView, R.id.tvPayOffLitigationExpenseLabel)
                val tvPayOffTitle = rootView.findViewById<AppCompatTextView>(R.id.tvPayOffTitle)
                    ?: missingView(rootView, R.id.tvPayOffTitle)
                val tvPayOffTotal = rootView.findViewById<TextView>(R.id.tvPayOffTotal)
                    ?: missingView(rootView, R.id.tvPayOffTotal)
                val tvPayOffTotalLabel = rootView.findViewById<TextView>(R.id.tvPayOffTotalLabel)
                    ?: missingView(rootView, R.id.tvPayOffTotalLabel)
                // As in the overdue card, the second rootView sits fifth, after the divider and
                // promotion layout.
                PayOffCardBinding(rootView,
                                  viewBuying,
                                  dividerPayOff,
                                  layoutPayOffPromotionDesc,
                                  rootView,
                                  tvPayOffCourtFee,
                                  tvPayOffCourtFeeLabel,
                                  tvPayOffDateTime,
                                  tvPayOffDateTimeLabel,
                                  tvPayOffLawyerFee,
                                  tvPayOffLawyerFeeLabel,
                                  tvPayOffLitigationExpense,
                                  tvPayOffLitigationExpenseLabel,
                                  tvPayOffTitle,
                                  tvPayOffTotal,
                                  tvPayOffTotalLabel)
            }
            // The section-level views are found from the fragment root, not from any card.
            val root = findViewById<LinearLayout>(R.id.root)
                ?: missingView(this, R.id.root)
            val scrollView = findViewById<NestedScrollView>(R.id.scrollView)
                ?: missingView(this, R.id.scrollView)
            val tvTitleSection = findViewById<AppCompatTextView>(R.id.tvTitleSection)
                ?: missingView(this, R.id.tvTitleSection)
            // The cast requires the layout's root to be a ConstraintLayout; any other root class
            // throws ClassCastException here. From later uses, the card arguments are what
            // binding.custom, debt, outstanding, overdue and payOff refer to, and the first
            // argument is rootLayout.
            binding = PaymentFormBinding(this as ConstraintLayout,
                                         loading,
                                         customCard,
                                         debtCard,
                                         outstandingCard,
                                         overdueCard,
                                         payOffCard,
                                         root,
                                         scrollView,
                                         tvTitleSection)
        }

        // Runs the fetch only when no successful data is held. Because the view model is
        // activity-scoped, returning to this screen after a success reuses the cached result. A
        // Loading or failed state also reads as null, so each loadData call in those states starts
        // another request. The param carries the account's loan type and account number, and the
        // observer is handed the view model.
        if (loanData == null) {
            viewModel.getPaymentInfoUseCase.execute(LoanParam(userAccount.loanType, userAccount.acctNo),
                                                 PaymentInfoObserver(viewModel))
        }

        // The editor-action listener and the text watcher both receive the custom card binding.
        // The watcher also receives the fragment.
        binding.custom.etAmount.editText.setOnEditorActionListener(PaymentEditorActionListener(binding.custom))
        binding.custom.etAmount.editText.addTextChangedListener(PaymentAmountWatcher(this,
                                                                                     binding.custom))
        // Applies the project's decimal formatting extension to the amount field. Together with
        // setDecimalInput below, it configures how amounts are entered.
        binding.custom.etAmount.editText.toDecimalFormat()
        // All five pay buttons share one listener. onClick tells them apart only by view id, so
        // any new button must also be added to its id mapping.
        binding.overdue.buttonPayOverdue.setOnClickListener(this)
        binding.debt.buttonPayDueOnly.setOnClickListener(this)
        binding.outstanding.buttonPayDue.setOnClickListener(this)
        binding.payOff.buttonPayOff.setOnClickListener(this)
        binding.custom.buttonPayCustom.setOnClickListener(this)

        // The listener is set on the inner editText, not on the DslEditText wrapper, because focus
        // is gained and lost by the inner field.
        binding.custom.etAmount.editText.onFocusChangeListener = this
        binding.custom.etAmount.setDecimalInput()
        // Taps on the form's root view go to a separate listener that is given the fragment.
        binding.rootLayout.setOnClickListener(PaymentFormClickListener(this))
    }

    /**
     * The whole handler is skipped while loanData is null, so taps before the data arrives do
     * nothing. The message is written before the amount is known. When the amount comes out null,
     * the message is still changed but no navigation follows.
     */
    override fun onClick(view: View?) {
        if (loanData != null) {
            var payAmount: Double? = null
            // Any id not listed, including buttonPayCustom or a null view, falls to USER_SPECIFY
            // and uses the custom-amount branch below.
            viewModel.message.value = when (view?.id) {
                R.id.buttonPayOverdue -> "OVER_DUE"
                R.id.buttonPayDue -> "OVER_DUE_AND_CURRENT"
                R.id.buttonPayDueOnly -> "CURRENT_BILL"
                R.id.buttonPayOff -> "PAYOFF"
                else -> "USER_SPECIFY"
            }
            // A promotion total is used as it stands and wins over the plain total, which is text
            // parsed with parseAmount. For example, with a promotion total of 900.0, the result is
            // 900.0 whatever the plain total says. With no promotion and no total, payAmount stays
            // null.
            if (view?.id == R.id.buttonPayOverdue) {
                payAmount = loanData?.overduePayment?.promotion?.totalAmount
                    ?: loanData?.overduePayment?.totalAmount?.let { it.parseAmount() }
            } else if (view?.id == R.id.buttonPayDue || view?.id == R.id.buttonPayDueOnly) {
                payAmount = loanData?.duePayment?.promotion?.totalAmount
                    ?: loanData?.duePayment?.totalAmount?.let { it.parseAmount() }
            } else if (view?.id == R.id.buttonPayOff) {
                // With no promotions, the debt balance is parsed. Otherwise the first promotion's
                // total is used, and if that total is null, payAmount is null and the tap does not
                // navigate.
                payAmount = loanData?.let {
                    if (it.promotions.isEmpty()) {
                        it.debtBalance.parseAmount()
                    } else {
                        it.promotions.first().totalAmount?.let { total -> total.parseAmount() }
                    }
                }
            } else {
                // The entered amount is capped by the first promotion's total when there is one.
                // For example, with a cap of 5000.0, an entry of 7000 pays 5000.0 and an entry of
                // 3000 pays 3000.0. Without promotions, the entry is used as is. Because amount is
                // never null here, this branch always goes on to navigation.
                val s = binding.custom.etAmount.editText.toText()
                val amount = s.parseAmount()
                payAmount = run {
                    if (loanData?.promotions?.isNotEmpty() == true) {
                        loanData?.promotions?.first()?.totalAmount?.let { it.parseAmount() }
                    } else {
                        null
                    }
                }
                // Compares against the cap only when one was found. The strict greater-than keeps
                // an entry equal to the cap unchanged.
                payAmount = if (payAmount != null && amount > payAmount) {
                    payAmount
                } else {
                    amount
                }
            }

            // Null only on the fixed-amount branches, when their source data has no total.
            if (payAmount != null) {
                Logger2.log("payAmount: $payAmount")

                // The amount is stored before navigating, so the destination sees it when it reads
                // the shared view model.
                viewModel.totalAmount.value = payAmount

                // Navigates with the nextToChannel action id through the project's navigate
                // helper.
                navigate(R.id.nextToChannel)
            }
        }
    }

    /**
     * Acts only when the field loses focus, reformatting the typed text. Each setText here also
     * fires the PaymentAmountWatcher attached in loadData.
     */
    override fun onFocusChange(view: View?, isFocus: Boolean) {
        // The local val shadows the fragment's binding property and refers only to the custom
        // card.
        val binding = binding.custom
        if (!isFocus) {
            val amount = binding.etAmount.editText.toText().parseAmount()
            // An amount of exactly 0.00 clears the field, so a zero value is never shown
            // formatted.
            if (amount == 0.00) {
                binding.etAmount.editText.setText("")
            } else {
                // If the formatted text ends with a dot, the dot is removed by a second setText.
                // For example, a hypothetical "1,000." would become "1,000". In that case the
                // watcher fires twice.
                binding.etAmount.editText.setText(amount.formatAmount())
                val s = binding.etAmount.editText.text.toString()
                if (s.endsWith(".")) {
                    binding.etAmount.editText.setText(s.substring(0,
                                                                  binding.etAmount.editText.text.toString().length - 1))
                }
            }
        }
    }

    /**
     * Hides the keyboard tied to the amount field when the fragment pauses. This reads binding, so
     * it relies on loadData having run.
     */
    override fun onPause() {
        super.onPause()
        binding.custom.etAmount.editText.hideKeyboard()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
