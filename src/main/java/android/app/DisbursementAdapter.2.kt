/*
 * Shows disbursement items as list rows and turns coded fields into display text through lookup
 * lists set by the caller. A row tap is reported through a callback. Item diffing comes from the
 * ItemDiffCallback passed to the base list adapter. Rows bound before the lookup lists are filled
 * show raw codes.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.toWrapDate

import th.or.studentloan.app.R

class DisbursementAdapter : BaseListAdapter<DisbursementItem>(ItemDiffCallback()) {

    /**
     * These lists are matched by code in onBindViewHolder, and an unmatched code shows as is.
     * Assigning a new list does not rebind rows that are already shown.
     */
    var eduSubLevels: List<MasterDataItem> = emptyList()
    var disburseStatuses: List<MasterDataItem> = emptyList()
    var classYears: List<MasterDataItem> = emptyList()
    /**
     * Receives the tapped item; by default it does nothing.
     */
    var onItemClick: (DisbursementItem) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemDisbursementBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ItemViewHolder.
        holder as ItemViewHolder
        // A null item leaves the row as it was.
        val item = getItem(position) ?: return
        val context = holder.itemView.context

        with(holder.binding) {
            // 1. update_date
            updateDate.text = item.updateDate?.toWrapDate() ?: "-"

            // 2. full_name
            fullName.text = item.thaiNameWithTitle()

            // 3. contract_no
            contractNo.text = item.contractNo

            // 4. disbursement_no
            disbursementNo.text = item.disbursementNo

            // 5. eduSubLevel
            eduSubLevel.text = eduSubLevels
                .find { it.code == item.eduSubLevelCode }
                ?.display ?: item.eduSubLevelCode

            // 6. classyear_semester
            val classYearDisplay = classYears
                .find { it.code == item.classYearCode }
                ?.display ?: item.classYearCode
            // The looked-up class year, or its raw code, and the semester fill the placeholders of
            // the string resource.
            classYearSemester.text = context.getString(
                R.string.disbursement_class_year_semester,
                classYearDisplay,
                item.semester
            )

            // 7. required_sign_within
            requiredSignWithin.text = item.requiredSignWithin?.toWrapDate()

            // 8. status
            status.text = disburseStatuses
                .find { it.code == item.disburseStatusCode }
                ?.display ?: item.disburseStatusCode

            // 9. click action
            container.setOnClickListener {
                // Each bind sets a new listener that captures this item, so a recycled row reports
                // the item it currently shows.
                onItemClick.invoke(item)
            }
        }
    }
}
