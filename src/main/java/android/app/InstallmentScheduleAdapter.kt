/*
 * Shows installment entries as a list with one extra header row before them and one footer row
 * after them, so adapter positions are shifted by one against the submitted list. getItemViewType
 * picks header, entry or footer from the position, onCreateViewHolder builds the matching holder
 * by hand, and onBindViewHolder casts to it and fills it. The mutable fields selectYearText,
 * lastUpdatedDate and collapsed are read only while binding, so they must be set before rows are
 * bound or rebound. Tapping the header's year selector calls callBack.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.valdenia.dsl.core.extension.toDisplayDateBc
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toMonthText
import com.valdenia.dsl.core.platform.widget.IBankTextView

import th.or.studentloan.app.R

class InstallmentScheduleAdapter(
    val callBack: () -> Unit
) :
    BaseListAdapter<InstallmentEntry, RecyclerView.ViewHolder>(
        ItemDiffCallback()
    ) {

    /**
     * Text for the header's year selector when not collapsed; an empty string leaves the view's
     * existing text in place, which on a recycled header is whatever was bound there before.
     */
    var selectYearText = ""
    /**
     * Raw date that is passed through toDisplayDateBc and placed into the header's last-updated
     * string resource.
     */
    var lastUpdatedDate = ""
    /**
     * When true, the header hides its year selector and arrow and each entry row shows its order
     * line; when false, the selector is shown and the order line hidden. A change only shows on
     * rows bound after it.
     */
    var collapsed = true

    /**
     * Adds the header and footer rows, so an empty list still has 2 rows: the header at position 0
     * and the footer at position 1.
     */
    override fun getItemCount() = super.getItemCount() + 2

    /**
     * With 3 entries, itemCount is 5: position 0 is type 0 (header), position 4 is type 2 (footer,
     * since 1 + 4 == 5), and positions 1 to 3 are type 1 (entries). Position 0 is checked first,
     * so the header always wins.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else if (1 + position == itemCount) {
            2
        } else {
            1
        }
    }

    /**
     * Binds by view type; each cast relies on onCreateViewHolder having built the holder for that
     * same type, otherwise it throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        when (getItemViewType(position)) {
            0 -> {
                val itemHolder = holder as ScheduleHeaderViewHolder
                itemHolder.binding.tvLastUpdated.text = context.getString(
                    R.string.installment_schedule_last_updated,
                    lastUpdatedDate.toDisplayDateBc()
                )

                // Collapsed mode hides the selector and arrow with toGone; the other branch never
                // makes them visible again.
                if (collapsed) {
                    itemHolder.binding.tvSelectYear.toGone()
                    itemHolder.binding.imgArrowDown.toGone()
                } else {
                    if (selectYearText != "") itemHolder.binding.tvSelectYear.text =
                        selectYearText
                    // The click only invokes callBack; choosing a year and updating selectYearText
                    // is left to the caller.
                    itemHolder.binding.tvSelectYear.setOnClickListener {
                        callBack.invoke()
                    }
                }
            }
            1 -> {

                val itemHolder = holder as ScheduleItemViewHolder

                // Shift back for the header row: adapter position 1 is list item 0.
                val entry = getItem(position - 1)
                if (collapsed) {
                    // Visibility is set back to VISIBLE here because a recycled holder may have
                    // been hidden by the other branch.
                    itemHolder.binding.tvOrder.visibility = View.VISIBLE
                    itemHolder.binding.tvOrder.text =
                        context.getString(R.string.installment_schedule_year, entry.order.toString())
                } else itemHolder.binding.tvOrder.toGone()

                // The doubled percent sign in the format string yields one literal %, so the text
                // is whatever formatAmount returns followed by %.
                itemHolder.binding.tvPrincipleRatio.text =
                    "%s%%".format(AmountFormatter.formatAmount(entry.principalRatio))

                itemHolder.binding.tvInterest.text =
                    AmountFormatter.formatAmount(entry.interest)

                itemHolder.binding.tvOriginalAmount.text =
                    AmountFormatter.formatAmount(entry.principal)

                itemHolder.binding.tvOriginalWithInterestAmount.text =
                    AmountFormatter.formatAmount(entry.total)

                // Shows day, month text and the year plus 543; for example year 2024 is shown as
                // 2567.
                itemHolder.binding.tvYear.text =
                    "%s %s %s".format(
                        entry.day.toString(),
                        entry.month.toMonthText(),
                        (entry.year).plus(543).toString()
                    )
            }
            // The footer's content comes from its layout; nothing is bound.
            2 -> {
            }
            else -> {
            }
        }

    }

    /**
     * Builds holders without generated bindings: it inflates the layout for the view type and
     * passes its child views to a binding object. Type 1 gets the entry layout, type 2 the footer,
     * and every other type the header.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each required child view is looked up in order; the first missing one fails with its resource name.
        return when (viewType) {
            1 -> {
                val view = inflater.inflate(R.layout.item_installment_schedule, parent, false)
                // The entry layout's root must be a CardView or this cast throws; the same view is
                // passed as both of the binding's first two arguments.
                val cardView = view as CardView
                val linearLayout = view.findViewById<View>(R.id.linearLayout)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.linearLayout)
                    )
                val tvInterest = view.findViewById<TextView>(R.id.tvInterest)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tvInterest)
                    )
                val tvInterestLabel = view.findViewById<IBankTextView>(R.id.tvInterestLabel)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tvInterestLabel)
                    )
                val tvOrder = view.findViewById<TextView>(R.id.tvOrder)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tvOrder)
                    )
                val tvOriginalAmount = view.findViewById<TextView>(R.id.tvOriginalAmount)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tvOriginalAmount)
                    )
                val tvOriginalAmountLabel = view.findViewById<TextView>(R.id.tvOriginalAmountLabel)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tvOriginalAmountLabel)
                    )
                val tvOriginalWithInterestAmount = view.findViewById<TextView>(R.id.tvOriginalWithInterestAmount)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tvOriginalWithInterestAmount)
                    )
                val tvOriginalWithInterestAmountLabel =
                    view.findViewById<IBankTextView>(R.id.tvOriginalWithInterestAmountLabel)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                view.resources.getResourceName(R.id.tvOriginalWithInterestAmountLabel)
                        )
                val tvPrincipleRatio = view.findViewById<TextView>(R.id.tvPrincipleRatio)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tvPrincipleRatio)
                    )
                val tvPrincipleRatioLabel = view.findViewById<TextView>(R.id.tvPrincipleRatioLabel)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tvPrincipleRatioLabel)
                    )
                val tvYear = view.findViewById<TextView>(R.id.tvYear)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tvYear)
                    )
                ScheduleItemViewHolder(
                    ItemInstallmentScheduleBinding(
                        cardView,
                        cardView,
                        linearLayout,
                        tvInterest,
                        tvInterestLabel,
                        tvOrder,
                        tvOriginalAmount,
                        tvOriginalAmountLabel,
                        tvOriginalWithInterestAmount,
                        tvOriginalWithInterestAmountLabel,
                        tvPrincipleRatio,
                        tvPrincipleRatioLabel,
                        tvYear
                    )
                )
            }
            2 -> {
                // The footer layout's root must be a LinearLayout, or the cast in the binding call
                // throws ClassCastException.
                val view = inflater.inflate(R.layout.item_installment_schedule_footer, parent, false)
                val textView4 = view.findViewById<IBankTextView>(R.id.textView4)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.textView4)
                    )
                ScheduleFooterViewHolder(
                    ItemInstallmentScheduleFooterBinding(view as LinearLayout, textView4)
                )
            }
            else -> {
                // This branch serves type 0 and any unexpected type, so it always yields a header
                // holder.
                val view = inflater.inflate(R.layout.item_installment_schedule_header, parent, false)
                val imgArrowDown = view.findViewById<ImageView>(R.id.imgArrowDown)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.imgArrowDown)
                    )
                val tvInstallmentScheduleHeader = view.findViewById<TextView>(R.id.tvInstallmentScheduleHeader)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tvInstallmentScheduleHeader)
                    )
                val tvLastUpdated = view.findViewById<TextView>(R.id.tvLastUpdated)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tvLastUpdated)
                    )
                val tvSelectYear = view.findViewById<TextView>(R.id.tvSelectYear)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tvSelectYear)
                    )
                ScheduleHeaderViewHolder(
                    ItemInstallmentScheduleHeaderBinding(
                        view as LinearLayout,
                        imgArrowDown,
                        tvInstallmentScheduleHeader,
                        tvLastUpdated,
                        tvSelectYear
                    )
                )
            }
        }

    }

    class ScheduleHeaderViewHolder(val binding: ItemInstallmentScheduleHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ScheduleItemViewHolder(val binding: ItemInstallmentScheduleBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The footer holder keeps no reference to its binding because nothing is bound into it.
     */
    class ScheduleFooterViewHolder(binding: ItemInstallmentScheduleFooterBinding) :
        RecyclerView.ViewHolder(binding.root)

}
