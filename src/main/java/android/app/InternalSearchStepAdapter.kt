/*
 * Shows loan search results as list rows. Each row has the borrower's name, the account, the
 * remaining balance, the repaid share as a percentage and a two-slice ring chart. Rows come from
 * the differ's current list, and onBindViewHolder fills each one through a local extension on the
 * row binding.
 */
package android.app

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.context
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import th.or.studentloan.app.R

class InternalSearchStepAdapter(
    var onClick: (LoanSearch) -> Unit,
): BaseListAdapter<LoanSearch, RecyclerView.ViewHolder>(onClick) {

    class BindingHolder(val binding: ItemInternalSearchStep2Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        /**
         * The cast holds because onCreateViewHolder only returns BindingHolder.
         */
        val bindingHolder = holder as BindingHolder

        fun ItemInternalSearchStep2Binding.bindData(data: LoanSearch) {

            val commonValue = BigDecimal(data.preBalance!!)
            val batValue = data.balanceAmount!!
            // The paid share is (preBalance - balanceAmount) / preBalance, kept at five decimals
            // and rounded up. For example, preBalance 3 and balance 2 give 0.33334, which becomes
            // 33.334 after scaling by 100. A null preBalance or balanceAmount throws at the !!,
            // and a zero preBalance makes divide throw ArithmeticException.
            val percent = commonValue.minus(batValue).divide(BigDecimal(data.preBalance), 5, RoundingMode.CEILING)
            val percent100 = percent.multiply(BigDecimal.valueOf(100))
            // The formatter keeps at most four decimals, also rounding up, and drops trailing
            // zeros, so 75.00000 prints as 75.
            val format = DecimalFormat("#.####")
            format.roundingMode = RoundingMode.CEILING

            tvName.text = data.personName
            tvAccNo.text = data.accNo
            tvAccNoLabel.text = "${data.loanTypeName} : "
            tvPrincipalBalance.text = AmountFormatter.formatAmountWithDecimals(data.balanceAmount.toString())
            tvAlReaPaid.text = AmountFormatter.formatAmountWithDecimals(format.format(percent100)) + "%"

            // colors are resolved from the binding's context, not the chart's
            val context = this.context

            pieChart.run {
                val chart = this
                chart.setUsePercentValues(true)
                chart.description.isEnabled = false
                chart.isDragDecelerationEnabled = true
                chart.setHoleColor(Color.WHITE)
                chart.holeRadius = 75f
                chart.transparentCircleRadius = 75f
                chart.setDrawCenterText(false)
                chart.rotationAngle = -90f
                chart.isRotationEnabled = false
                chart.isHighlightPerTapEnabled = false
                chart.isHighlightPerDragEnabled = false
                chart.setDrawEntryLabels(false)
                chart.setTouchEnabled(false)
                chart.legend.isEnabled = false
                chart.animateXY(1000, 1000)

                // There are two entries, in this order: the paid percentage, then the rest up to
                // 100, so 33.334 pairs with 66.666. The colors added below follow the same order,
                // green then blue.
                val dataEntry = ArrayList<SliceEntry>()

                dataEntry.add(SliceEntry(percent100.toFloat()))
                dataEntry.add(SliceEntry(100 - percent100.toFloat()))


                val peDataSet = SliceDataSet(dataEntry, "")

                peDataSet.setDrawValues(false)
                peDataSet.setDrawIcons(false)

                val colors = ArrayList<Int>()
                colors.add(ColorResolver.getColor(context, R.color.colorGreen))
                colors.add(ColorResolver.getColor(context, R.color.colorBlue))

                peDataSet.colors = colors

                chart.data = SliceData(peDataSet)

                chart.highlightValues(null)
                chart.invalidate()
            }

            // A new listener is set on every bind, replacing the one a recycled view held, so a
            // tap refers to the item now bound.
            bindingHolder.itemView.setOnClickListener(ItemClickListener12(this@InternalSearchStepAdapter, data))
        }

        bindingHolder.binding.bindData(differ.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemInternalSearchStep2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingHolder(binding)
    }
}
