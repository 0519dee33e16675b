/*
 * Renders an AccountInfo onto the borrower dashboard. It scrolls to the top first, then fills the
 * account card and draws a two-slice pie chart of the paid and unpaid percentages. Next it shows
 * or hides the legal status card, and last it calls bindPaymentState and passes iBank to the
 * context. A null value only scrolls to the top. accountFlag "1" controls both the total-loan rows
 * and the rule for hiding the legal status card.
 */
package android.app

import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.valdenia.dsl.core.extension.setIBank
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.toWrapDate
import com.valdenia.dsl.presentation.dashboard.BorrowerDashboardFragment
import th.or.studentloan.app.R

class DashboardObserver(val fragment: BorrowerDashboardFragment) : xg<Any?> {

    override fun a(o: Any?) {
        // The cast throws ClassCastException for any value that is not an AccountInfo. The scroll
        // runs before the null check, so even null resets the position.
        val data = o as AccountInfo?
        fragment.binding.scrollView.smoothScrollTo(0, 0)
        when (data) {
            null -> {
                // nothing to show without account info
            }
            else -> {
                val binding = fragment.binding
                with(binding) {
                    fragment.c1(data)

                    with(layoutAccount) {

                        toVisible()

                        // Any other flag value, including null, hides both total rows.
                        if (data.accountFlag == "1") {
                            layoutTotalLoanAmount.toVisible()
                            layoutTotalPaidPercentage.toVisible()
                        } else {
                            layoutTotalLoanAmount.toGone()
                            layoutTotalPaidPercentage.toGone()
                        }

                        tvTotalLoanAmount.setText(data.totalLoanAmount.formatAmount())
                        tvTotalPaidAmount.setText(data.totalPaidAmount.formatAmount())
                        // The outstanding amount is derived from the two totals, e.g. 50000 -
                        // 12500 = 37500.
                        tvOutstandingAmount.setText((data.totalLoanAmount - data.totalPaidAmount).formatAmount())
                        // The paid percent is formatted and given a trailing "%", e.g. 25 is shown
                        // as the formatted 25 followed by "%".
                        tvPaidPercentage.setText("${data.getPaidPercent().formatAmount()}%")
                        tvLastPaymentDate.setText(data.lastPaymentDate?.toWrapDate() ?: fragment.getString(R.string.dashboard_account_no_payment))

                        // When the amount is null, the row is forced visible with "0.00". The
                        // non-null branch leaves the row's visibility as it was.
                        if (data.lastPaymentAmount != null) {
                            tvLastPaymentAmount.setText(data.lastPaymentAmount.toDouble().formatAmount())
                        } else {
                            layoutLastPaymentAmount.toVisible()
                            tvLastPaymentAmount.text = "0.00"
                        }

                        tvAsOfDate.setText(data.asOfDate?.toWrapDate())

                        // A -1 colour int is opaque white. A rotation of -90 starts the first
                        // slice at the top. Rotation, tap highlighting, entry labels and the
                        // legend are all turned off.
                        pieChart.apply {
                            setUsePercentValues(true)
                            description.isEnabled = false
                            isDrawHoleEnabled = true
                            setHoleColor(-1)
                            holeRadius = 75F
                            transparentCircleRadius = 75F
                            setDrawCenterText(false)
                            rotationAngle = -90F
                            isRotationEnabled = false
                            isHighlightPerTapEnabled = false
                            setDrawEntryLabels(false)
                            setDrawRoundedSlices(false)
                            setDrawSlicesUnderHole(false)
                            legend.isEnabled = false

                            // Both axes animate over 1000 ms each.
                            animateXY(1000, 1000)

                            // There are two entries, paid and the rest, e.g. 25 gives slices of 25
                            // and 75. The colour list follows the same order, so the first colour
                            // goes to the paid slice.
                            PieDataSet(ArrayList<PieEntry>().apply {
                                add(PieEntry(data.getPaidPercent().toFloat()))
                                add(PieEntry((100 - data.getPaidPercent()).toFloat()))
                            }, "").apply {
                                setDrawValues(false)
                                setDrawIcons(false)
                                colors = arrayListOf<Int>().apply {
                                    add(x6.b(fragment.requireContext(), R.color.colorGreen))
                                    add(x6.b(fragment.requireContext(), R.color.colorBlue))
                                }
                            }.let { dataSet ->
                                setData(PieData(dataSet))
                            }

                            // This clears any leftover highlight and redraws with the new data
                            // set.
                            highlightValues(null)
                            invalidate()
                        }

                        layoutLegalStatus.apply {
                            // If the feature is off, the card is hidden whatever the data.
                            // Otherwise, for flag "1" it hides only when the detail is null or
                            // empty. Any other flag shows the card, using "" for a null detail.
                            if (!fragment.isFeatureEnabled("LEGAL_STATUS_CARD")) {
                                toGone()
                            } else {
                                if (data.accountFlag == "1" && data.legalStatusDetail.isNullOrEmpty()) {
                                    toGone()
                                } else {
                                    toVisible()
                                    tvLegalStatus.setText(data.legalStatus)
                                    tvLegalStatusDetail.setText(data.legalStatusDetail ?: "")
                                }
                            }
                        }
                    }
                }

                with(fragment) {
                    bindPaymentState(data)

                    // A null context, as on a detached fragment, skips setting iBank.
                    fragment.context?.let { context ->
                        context.setIBank(data.iBank)
                    }

                }
            }
        }
    }
}
