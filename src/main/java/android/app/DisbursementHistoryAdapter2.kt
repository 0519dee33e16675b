/*
 * Shows DisbursementItem rows as cards. onCreateViewHolder inflates
 * item_loan_sign_disbursement_history and looks up each child view in a fixed order, failing with
 * the name of the first one absent. onBindViewHolder reads the item from the differ's current
 * list, turns its codes into display text through three lookup lists the caller assigns, and picks
 * the date and the detail button's visibility from the disbursement status code. A press on the
 * detail button hands the row's item to onItemClick.
 */
package android.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.core.extension.toWrapDate
import th.or.studentloan.app.R

class DisbursementHistoryAdapter :
    BaseListAdapter<DisbursementItem, DisbursementHistoryAdapter.ViewHolder>(ItemDiffCallback()) {

    /**
     * Called with the row's item when its detail button is pressed; it does nothing until the
     * caller replaces it.
     */
    var onItemClick: (DisbursementItem) -> Unit = {}

    /**
     * These lists map codes to display text: classYearList for classYearCode, contractList for
     * eduSubLevelCode and statusList for disburseStatusCode. They are plain fields, so assigning a
     * new list does not redraw rows that are already bound.
     */
    var classYearList: List<MasterDataInfo> = emptyList()
    var contractList: List<MasterDataInfo> = emptyList()
    var statusList: List<MasterDataInfo> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflateLayout(parent, R.layout.item_loan_sign_disbursement_history, parent, false)
        // binds the item views by id and reports the first one missing from the layout
        var missingId = R.id.btnDetail
        val btnDetail = view.findViewById<AppCompatButton>(R.id.btnDetail)
        if (btnDetail != null) {
            // The root card is passed to the binding twice, once as its root and once as the card
            // view.
            val card = view as MaterialCardView
            missingId = R.id.constraintLayout
            val constraintLayout = view.findViewById<ConstraintLayout>(R.id.constraintLayout)
            if (constraintLayout != null) {
                missingId = R.id.divider
                val divider = view.findViewById<View>(R.id.divider)
                if (divider != null) {
                    missingId = R.id.tvClassYear
                    val tvClassYear = view.findViewById<TextView>(R.id.tvClassYear)
                    if (tvClassYear != null) {
                        missingId = R.id.tvContractNo
                        val tvContractNo = view.findViewById<TextView>(R.id.tvContractNo)
                        if (tvContractNo != null) {
                            missingId = R.id.tvDate
                            val tvDate = view.findViewById<TextView>(R.id.tvDate)
                            if (tvDate != null) {
                                missingId = R.id.tvDisbursementNo
                                val tvDisbursementNo = view.findViewById<TextView>(R.id.tvDisbursementNo)
                                if (tvDisbursementNo != null) {
                                    missingId = R.id.tvEducationLevel
                                    val tvEducationLevel = view.findViewById<TextView>(R.id.tvEducationLevel)
                                    if (tvEducationLevel != null) {
                                        missingId = R.id.tvName
                                        val tvName = view.findViewById<TextView>(R.id.tvName)
                                        if (tvName != null) {
                                            missingId = R.id.tvStatus
                                            val tvStatus = view.findViewById<TextView>(R.id.tvStatus)
                                            if (tvStatus != null) {
                                                // This is reached only when all ten lookups succeed,
                                                // so every view in the binding is non-null.
                                                return ViewHolder(
                                                    DisbursementItemBinding(
                                                        card, btnDetail, card, constraintLayout, divider,
                                                        tvClassYear, tvContractNo, tvDate, tvDisbursementNo,
                                                        tvEducationLevel, tvName, tvStatus
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the view whose lookup failed. For example, if tvDate is
        // absent, the message names tvDate, because tvClassYear and tvContractNo were found before
        // it.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry returns early, so the recycled holder keeps whatever it showed last.
        val item = differ.currentList[position] ?: return
        val context = holder.itemView.context
        with(item) {
            with(holder.binding) {
                tvName.text = thaiNameWithTitle
                // The date depends on the status. DSB_CMPLT shows disburseCompleteDate and DSB_CXL
                // shows cancelCompleteDate. Any other status, or a null date, shows "-".
                tvDate.text =
                    if (disburseStatusCode == "DSB_CMPLT") disburseCompleteDate?.toWrapDate() ?: "-" else {
                        if (disburseStatusCode == "DSB_CXL") {
                            cancelCompleteDate?.toWrapDate() ?: "-"
                        } else {
                            "-"
                        }
                    }
                tvDisbursementNo.text = disbursementNo
                tvContractNo.text = contractNo

                // When classYearList has no entry with a matching code, the raw classYearCode is
                // formatted together with the semester instead.
                tvClassYear.text =
                    context.getString(
                        R.string.disbursement_class_year_semester,
                        classYearList.firstOrNull { it.code == classYearCode }?.display ?: classYearCode,
                        semester,
                    )
                // The education level is looked up in contractList by eduSubLevelCode. An
                // unmatched code is shown as is.
                tvEducationLevel.text =
                    contractList.firstOrNull { it.code == eduSubLevelCode }?.display ?: eduSubLevelCode
                tvStatus.text =
                    statusList.firstOrNull { it.code == disburseStatusCode }?.display ?: disburseStatusCode
                // The text colour comes from colorForStatus for the same status code that chose
                // the label.
                tvStatus.applyColor(colorForStatus(disburseStatusCode))
                btnDetail.toVisibleOrGone(disburseStatusCode == "DSB_CMPLT")
                // The listener is set on every bind, even when the button is gone, so a recycled
                // holder always reports its current item.
                btnDetail.setOnClickListener {
                    onItemClick(item)
                }
                // The divider is hidden only on the last row. With 5 items, position 4 gives 5 ==
                // itemCount, so that divider is gone.
                divider.toVisibleOrGone(position + 1 != itemCount)
            }
        }
    }

    /**
     * The holder keeps the binding, so binding a row needs no further view lookups.
     */
    class ViewHolder(val binding: DisbursementItemBinding) : RecyclerView.ViewHolder(binding.root)
}
