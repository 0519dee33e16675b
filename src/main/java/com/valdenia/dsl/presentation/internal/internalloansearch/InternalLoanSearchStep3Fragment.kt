/*
 * Shows a summary of the loan picked earlier in the search flow. It reads selectedLoanSearch from
 * an activity-scoped view model, works out the paid amount and paid percentage with BigDecimal,
 * and fills the text views and a two-slice donut chart. Taps on two menu items are debounced and
 * turned into navigation. It then asks the statement view model to fetch a statement, whose result
 * reaches InternalLoanSearchStateObserver through observeViewModels. Click subscriptions are kept
 * in clickDisposers from bindViews until onDestroyView disposes them.
 */
package com.valdenia.dsl.presentation.internal.internalloansearch

import android.app.EmptyLayoutBinding
import android.app.FragmentInternalLoanSearchStep3Binding
import android.app.InternalLoanSearchStateObserver
import android.app.InternalSearchStepFragment
import android.app.MenuLayoutBinding
import android.app.ViewClickObservable
import android.app.formatAmountWithDecimals
import android.app.navigate
import android.app.subTitle
import android.app.subTitleLabel
import android.app.termNo
import android.app.title
import android.app.viewToken
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.context
import com.valdenia.dsl.core.extension.toDisplayDateFormat
import com.valdenia.dsl.presentation.internal.internalloansearch.viewmodel.InternalGetStatementViewModel
import com.valdenia.dsl.presentation.internal.internalloansearch.viewmodel.InternalLoanSearchViewModel

import th.or.studentloan.app.R

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Third search step. It also acts as the activity's SearchListener, so a home request from the
 * activity is routed through this fragment.
 */
class InternalLoanSearchStep3Fragment : InternalSearchStepFragment(R.layout.fragment_internal_loan_search_step3),
    InternalSearchActivity.SearchListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned only in bindViews. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentInternalLoanSearchStep3Binding

    /**
     * Activity-scoped, so this is the same instance the earlier steps used. That is how the
     * selected loan reaches this step.
     */
    private val loanSearchViewModel: InternalLoanSearchViewModel by activityViewModels()

    /**
     * Also activity-scoped. The statement fetched here stays available to the statement and
     * account-info screens this fragment navigates to.
     */
    private val statementViewModel: InternalGetStatementViewModel by activityViewModels()

    /**
     * Each entry disposes one click subscription made in bindViews. Entries build up until
     * onDestroyView runs and clears them.
     */
    private val clickDisposers = mutableListOf<() -> Unit>()

    override fun onHomeRequested() {
        goToInternalHome()
    }

    override fun observeViewModels() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        // Calling this before a view exists throws.
        statementViewModel.result.observe(viewLifecycleOwner, InternalLoanSearchStateObserver(this))
    }

    /**
     * Puts the resource entry name in the message, so a layout mismatch names the missing id
     * instead of a bare number.
     */
    private fun missingViewException(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * requireView throws IllegalStateException when there is no view, so this must run while the
     * fragment's view exists.
     */
    override fun bindViews() {
        /** bind views, failing on the first missing one **/
        val view = requireView()
        val constraintLayoutHead = view.findViewById<ConstraintLayout>(R.id.ConstraintLayoutHead)
            ?: throw missingViewException(view, R.id.ConstraintLayoutHead)
        val layoutHead = view.findViewById<ConstraintLayout>(R.id.LayoutHead)
            ?: throw missingViewException(view, R.id.LayoutHead)
        val cvAdjustment = view.findViewById<MaterialCardView>(R.id.cvAdjustment)
            ?: throw missingViewException(view, R.id.cvAdjustment)
        val divider = view.findViewById<View>(R.id.divider)
            ?: throw missingViewException(view, R.id.divider)
        val emptyView = view.findViewById<View>(R.id.empty)
            ?: throw missingViewException(view, R.id.empty)
        val empty = EmptyLayoutBinding.bind(emptyView)
        val layoutLastPaymentAmount = view.findViewById<RelativeLayout>(R.id.layoutLastPaymentAmount)
            ?: throw missingViewException(view, R.id.layoutLastPaymentAmount)
        val menuView = view.findViewById<View>(R.id.menu)
            ?: throw missingViewException(view, R.id.menu)
        val imgSelectMenu10 = menuView.findViewById<ImageView>(R.id.imgSelectMenu10)
            ?: throw missingViewException(menuView, R.id.imgSelectMenu10)
        val imgSelectMenu5 = menuView.findViewById<ImageView>(R.id.imgSelectMenu5)
            ?: throw missingViewException(menuView, R.id.imgSelectMenu5)
        val layoutAccountInfo = menuView.findViewById<ConstraintLayout>(R.id.layoutAccountInfo)
            ?: throw missingViewException(menuView, R.id.layoutAccountInfo)
        // The menu root must be a LinearLayout or this cast throws ClassCastException. The same
        // instance fills two slots of MenuLayoutBinding.
        val menuLayout = menuView as LinearLayout
        val layoutStatement = menuView.findViewById<ConstraintLayout>(R.id.layoutStatement)
            ?: throw missingViewException(menuView, R.id.layoutStatement)
        val menu = MenuLayoutBinding(menuLayout, imgSelectMenu10, imgSelectMenu5, layoutAccountInfo, menuLayout,
            layoutStatement)
        val pieChart = view.findViewById<PieChart>(R.id.pieChart)
            ?: throw missingViewException(view, R.id.pieChart)
        val tvCaption = view.findViewById<TextView>(R.id.tvCaption)
            ?: throw missingViewException(view, R.id.tvCaption)
        val tvLastPayment = view.findViewById<TextView>(R.id.tvLastPayment)
            ?: throw missingViewException(view, R.id.tvLastPayment)
        val tvLastPaymentAmount = view.findViewById<TextView>(R.id.tvLastPaymentAmount)
            ?: throw missingViewException(view, R.id.tvLastPaymentAmount)
        val tvPrincipal = view.findViewById<TextView>(R.id.tvPrincipal)
            ?: throw missingViewException(view, R.id.tvPrincipal)
        val tvRemark = view.findViewById<TextView>(R.id.tvRemark)
            ?: throw missingViewException(view, R.id.tvRemark)
        val tvSubTitle = view.findViewById<TextView>(R.id.tvSubTitle)
            ?: throw missingViewException(view, R.id.tvSubTitle)
        val tvSubTitleLabel = view.findViewById<TextView>(R.id.tvSubTitleLabel)
            ?: throw missingViewException(view, R.id.tvSubTitleLabel)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
            ?: throw missingViewException(view, R.id.tvTitle)
        val tvTotalDebt = view.findViewById<TextView>(R.id.tvTotalDebt)
            ?: throw missingViewException(view, R.id.tvTotalDebt)
        val tvTotalPaid = view.findViewById<TextView>(R.id.tvTotalPaid)
            ?: throw missingViewException(view, R.id.tvTotalPaid)
        val tvTotalPaidPercentage = view.findViewById<TextView>(R.id.tvTotalPaidPercentage)
            ?: throw missingViewException(view, R.id.tvTotalPaidPercentage)
        // The fragment's root view must be a ConstraintLayout for this cast to succeed.
        binding = FragmentInternalLoanSearchStep3Binding(view as ConstraintLayout, constraintLayoutHead, layoutHead,
            cvAdjustment, divider, empty, layoutLastPaymentAmount, menu, pieChart, tvCaption, tvLastPayment,
            tvLastPaymentAmount, tvPrincipal, tvRemark, tvSubTitle, tvSubTitleLabel, tvTitle, tvTotalDebt,
            tvTotalPaid, tvTotalPaidPercentage)

        /** goToMenu **/
        ViewClickObservable(binding.menu.layoutStatement)
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // debounce emits only after 150 ms without further taps, so a burst of taps gives
                // one navigation. debounce delivers on a background scheduler, so observeOn moves
                // the call back to the main thread. Errors are only printed.
                navigate(R.id.actionToInternalStatementFragment)
            }, { it.printStackTrace() }).let { d -> clickDisposers.add { d.dispose() } }

        ViewClickObservable(binding.menu.layoutAccountInfo)
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Same debounce and thread switch as the statement item, leading to the
                // account-info screen.
                navigate(R.id.actionToInternalAccountInfoFragment)
            }, { it.printStackTrace() }).let { d -> clickDisposers.add { d.dispose() } }
        /** goToMenu **/

        val loanSearch = loanSearchViewModel.selectedLoanSearch
        /** get total paid and total pay amount **/
        val loanTotalDebt = BigDecimal(loanSearch.totalAmount!!)
        // Paid equals the total minus the balance. For example, a total of 120000 and a balance of
        // 90000 give 30000 paid. Both fields are forced non-null, so a missing value throws
        // NullPointerException here.
        val totalPaid = loanTotalDebt.subtract(loanSearch.balanceAmount!!)
        // Divides to 5 decimal places, rounding up, then multiplies by 100. 30000 / 120000 gives
        // 0.25000, which becomes 25.00000. 1 / 3 gives 0.33334, which becomes 33.33400. A zero
        // total makes divide throw ArithmeticException.
        val totalPaidPercentage = totalPaid.divide(BigDecimal(loanSearch.totalAmount), 5, RoundingMode.CEILING).multiply(
            BigDecimal.valueOf(100))

        // Keeps at most four decimals and drops trailing zeros. 33.33400 formats as "33.334" and
        // 25.00000 as "25".
        val decimalFormat = DecimalFormat("#.####")
        // Rounds up so the percentage text matches the ceiling already used in the division.
        decimalFormat.roundingMode = RoundingMode.CEILING


        binding.tvSubTitle.text = loanSearch.subTitle
        binding.tvSubTitleLabel.text = "${loanSearch.subTitleLabel} : "
        binding.tvTitle.text = loanSearch.title
        // The debt field shows the remaining balance, and the paid field below it shows the paid
        // amount.
        binding.tvTotalDebt.text = loanSearch.balanceAmount.toString().formatAmountWithDecimals()
        binding.tvTotalPaid.text = totalPaid.toString().formatAmountWithDecimals()
        binding.tvTotalPaidPercentage.text = "${(decimalFormat.format(totalPaidPercentage)).formatAmountWithDecimals()}%"

        // Principal shows the same balance amount as the debt field.
        binding.tvPrincipal.text = loanSearch.balanceAmount.toString().formatAmountWithDecimals()
        // Shows "-" when the loan has no last payment date.
        binding.tvLastPayment.text = loanSearch.lastPaymentDate?.toDisplayDateFormat() ?: "-"

        /** get total paid and total pay amount **/

        /** display Graph. **/
        val context = binding.context
        // Draws a donut with a 75% white hole, no labels or legend, and no touch rotation or tap
        // highlight. It animates over one second.
        binding.pieChart.run {
            setUsePercentValues(true)
            description.isEnabled = false
            isDrawHoleEnabled = true
            setHoleColor(Color.WHITE)
            holeRadius = 75f
            transparentCircleRadius = 75f
            setDrawCenterText(false)
            // -90 degrees, the same as 270, starts the first slice at the top of the circle.
            rotationAngle = -90f
            isRotationEnabled = false
            isHighlightPerTapEnabled = false
            setDrawEntryLabels(false)
            setDrawRoundedSlices(false)
            setDrawSlicesUnderHole(false)
            legend.isEnabled = false
            animateXY(1000, 1000)
        }

        val entries = mutableListOf<PieEntry>()
        // The first slice is the paid percentage. Setting usePercentValues makes the chart show
        // the two entries as shares of their sum.
        entries.add(PieEntry(totalPaidPercentage.toFloat()))
        // The remainder makes the two entries add up to 100. For example, 25 paid gives 75
        // remaining.
        entries.add(PieEntry(100 - totalPaidPercentage.toFloat()))

        val dataSet = PieDataSet(entries, "")
        dataSet.setDrawValues(false)
        dataSet.setDrawIcons(false)

        // Colours are assigned by entry order: green for the paid slice, blue for the remaining
        // slice.
        val colors = mutableListOf<Int>()
        colors.add(ContextCompat.getColor(context, R.color.colorGreen))
        colors.add(ContextCompat.getColor(context, R.color.colorBlue))

        dataSet.colors = colors

        binding.pieChart.data = PieData(dataSet)
        // Clears any highlighted slice. invalidate then redraws the chart with the new data.
        binding.pieChart.highlightValues(null)
        binding.pieChart.invalidate()
        /** display Graph. **/

        val irData = loanSearch.title ?: ""
        // Null fields are sent as empty strings rather than skipping the fetch.
        val termNo = loanSearch.termNo ?: ""
        val viewToken = loanSearch.viewToken ?: ""
        // The fixed arguments are passed as they stand. The response reaches the screen through
        // statementViewModel.result, which observeViewModels observes.
        statementViewModel.fetchStatement(
            irData, "ALL", termNo, "1", "-1", viewToken, "-1"
        )
    }

    override fun onDestroyView() {
        // Disposes every click subscription before the views they watch go away. Clearing the list
        // means a later bindViews starts empty and nothing is disposed twice.
        clickDisposers.forEach { it() }
        clickDisposers.clear()
        super.onDestroyView()
    }

}
