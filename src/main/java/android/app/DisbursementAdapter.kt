/*
 * Lists disbursement items in a RecyclerView, building each row's binding by hand from the
 * inflated layout. The three MasterDataInfo lists serve as code-to-display lookups:
 * onBindViewHolder matches each item code against them and falls back to the raw code when nothing
 * matches. They and onDisbursementClick are plain vars with no change notification, so a new value
 * only affects rows bound after it is set.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.core.extension.toWrapDate
import th.or.studentloan.app.R

class DisbursementAdapter : BaseListAdapter<DisbursementItem, DisbursementAdapter.DisbursementViewHolder>(ItemDiffCallback()) {
    /**
     * Matched against item.eduSubLevelCode to fill tvEducationLevel.
     */
    var institutes: List<MasterDataInfo> = emptyList()
    /**
     * Matched against item.disburseStatusCode to fill tvStatus.
     */
    var statuses: List<MasterDataInfo> = emptyList()
    /**
     * Matched against item.classYearCode for the class-year part of tvClassYear.
     */
    var classYears: List<MasterDataInfo> = emptyList()
    /**
     * Receives the row's item when its button is tapped; by default nothing happens.
     */
    var onDisbursementClick: (DisbursementItem) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisbursementViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dashboard_disbursement, parent, false)

        // Every view of the item layout is required; a missing one is reported by its resource name
        fun <T : View> requireView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnDisbursement = requireView<AppCompatButton>(R.id.btnDisbursement)
        val divider = requireView<View>(R.id.divider)
        val guideline = requireView<Guideline>(R.id.guideline)
        val tvClassYear = requireView<TextView>(R.id.tvClassYear)
        val tvClassYearLabel = requireView<TextView>(R.id.tvClassYearLabel)
        val tvContractNo = requireView<TextView>(R.id.tvContractNo)
        val tvContractNoLabel = requireView<TextView>(R.id.tvContractNoLabel)
        val tvDate = requireView<TextView>(R.id.tvDate)
        val tvDateLabel = requireView<TextView>(R.id.tvDateLabel)
        val tvDisbursementNo = requireView<TextView>(R.id.tvDisbursementNo)
        val tvDisbursementNoLabel = requireView<TextView>(R.id.tvDisbursementNoLabel)
        val tvEducationLevel = requireView<TextView>(R.id.tvEducationLevel)
        val tvEducationLevelLabel = requireView<TextView>(R.id.tvEducationLevelLabel)
        val tvName = requireView<TextView>(R.id.tvName)
        val tvProcessDate = requireView<TextView>(R.id.tvProcessDate)
        val tvProcessDateLabel = requireView<TextView>(R.id.tvProcessDateLabel)
        val tvStatus = requireView<TextView>(R.id.tvStatus)
        val tvStatusLabel = requireView<TextView>(R.id.tvStatusLabel)

        // The root is cast to ConstraintLayout, so the item layout's root must be one, or a
        // ClassCastException is thrown.
        return DisbursementViewHolder(
            DashboardDisbursementBinding(
                view as ConstraintLayout, btnDisbursement, divider, guideline,
                tvClassYear, tvClassYearLabel, tvContractNo, tvContractNoLabel,
                tvDate, tvDateLabel, tvDisbursementNo, tvDisbursementNoLabel,
                tvEducationLevel, tvEducationLevelLabel, tvName, tvProcessDate,
                tvProcessDateLabel, tvStatus, tvStatusLabel
            )
        )
    }

    override fun onBindViewHolder(holder: DisbursementViewHolder, position: Int) {
        // A null entry skips binding, and the row keeps whatever it showed before.
        currentList[position]?.let { item ->
            val context = holder.itemView.context
            with(holder.binding) {
                tvName.text = item.thaiNameWithTitle
                // A missing date shows "-"; otherwise toWrapDate formats it.
                tvDate.text = item.updateDate?.toWrapDate() ?: "-"
                tvDisbursementNo.text = item.disbursementNo
                tvContractNo.text = item.contractNo

                // Example: with classYearCode "3" and no classYears entry for it, the raw "3" and
                // item.semester are the two format arguments.
                tvClassYear.text = context.getString(
                    R.string.disbursement_class_year_semester,
                    classYears.find { it.code == item.classYearCode }?.display ?: item.classYearCode,
                    item.semester
                )

                tvEducationLevel.text = institutes.find { it.code == item.eduSubLevelCode }?.display ?: item.eduSubLevelCode
                tvProcessDate.text = item.requiredSignWithin?.toWrapDate() ?: "-"
                tvStatus.text = statuses.find { it.code == item.disburseStatusCode }?.display ?: item.disburseStatusCode
                // The color is chosen from the raw status code, not from the looked-up display
                // text.
                tvStatus.applyColor(colorForStatus(item.disburseStatusCode))
                btnDisbursement.setOnClickListener { onDisbursementClick(item) }

                // The divider is hidden only on the last row: with 4 items, positions 0 to 2 show
                // it, and position 3 hides it because 3 + 1 equals 4.
                divider.toVisibleOrGone(position + 1 != itemCount)
            }
        }
    }

    /**
     * Holds the hand-built binding, so binding a row needs no further view lookups.
     */
    class DisbursementViewHolder(val binding: DashboardDisbursementBinding) : RecyclerView.ViewHolder(binding.root)
}
