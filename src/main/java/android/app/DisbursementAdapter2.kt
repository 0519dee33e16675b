package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.core.extension.toWrapDate
import th.or.studentloan.app.R
import androidx.paging.PagedListAdapter

/**
 * An adapter class for displaying a list of [DisbursementItem] objects in a RecyclerView.
 *
 * @property classYearOptions The education sub-levels (EDUCATION_SUB_LEVEL) that label the study level.
 * @property statusOptions A list of [MasterDataInfo] objects representing the status options.
 * @property semesterOptions The class years (CLASS_YEAR) that label the year beside the semester.
 * @property onItemClick A callback function to handle clicks on an item's sign button.
 */
class DisbursementAdapter2 : PagedListAdapter<DisbursementItem, ItemViewHolder>(
    ItemDiffCallback()
) {

    /**
     * The education sub-levels (EDUCATION_SUB_LEVEL) that label the study level.
     */
    var classYearOptions: List<MasterDataInfo> = emptyList()

    /**
     * A list of [MasterDataInfo] objects representing the status options.
     */
    var statusOptions: List<MasterDataInfo> = emptyList()

    /**
     * The class years (CLASS_YEAR) that label the year beside the semester.
     */
    var semesterOptions: List<MasterDataInfo> = emptyList()

    /**
     * A callback function to handle clicks on an item's sign button.
     */
    var onItemClick: (DisbursementItem) -> Unit = { _ -> }

    /**
     * Called when a new view holder is created.
     *
     * @param parent The ViewGroup that the view holder will be attached to.
     * @param viewType The view type of the new view holder.
     *
     * @return The new view holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        val binding = ItemDisbursementBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * Called to bind a view holder to its data.
     *
     * @param holder The view holder to bind.
     * @param position The position of the item in the list.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // When getItem returns null the holder is left unchanged, with its old text and click
        // listener.
        val item = getItem(position) ?: return
        // Each lookup below falls back to the raw code when the options list is empty or has no
        // matching code. For example, an empty statusOptions shows "DSB_WAIT_E_SIGN_A" as the
        // status text.
        val context = holder.itemView.context

        // Set the name of the borrower with the title from the item.
        holder.binding.tvCaption.text = item.thaiNameWithTitle

        // Set the contract number of the disbursement from the item.
        holder.binding.tvContractNo.text = item.contractNo

        // Set the disbursement number of the disbursement from the item.
        holder.binding.tvDisbursementNo.text = item.disbursementNo

        // Set the study level of the borrower from the item and find the corresponding master data item.
        holder.binding.tvEducationLevel.text = classYearOptions.firstOrNull { it.code == item.eduSubLevelCode }?.display ?: item.eduSubLevelCode

        // Set the class year and semester of the borrower from the item and find the corresponding master data item.
        holder.binding.tvYearSemester.text = context.getString(R.string.disbursement_class_year_semester, semesterOptions.firstOrNull{ it.code == item.classYearCode}?.display ?: item.classYearCode, item.semester)

        // Set the date by which the disbursement must be signed from the item and format it.
        holder.binding.tvWithin.text = item.requiredSignWithin?.toWrapDate()

        // Set the status of the disbursement from the item and find the corresponding master data item.
        holder.binding.tvStatus.text = statusOptions.firstOrNull { it.code == item.disburseStatusCode }?.display ?: item.disburseStatusCode

        // The color comes from the raw status code rather than the display text, so it is right
        // even before statusOptions is filled. The sign button below shows only for
        // "DSB_WAIT_E_SIGN_A". Its listener is set again on every bind, so a recycled holder
        // reports the item it now shows.
        val colorRes = colorForStatus(item.disburseStatusCode)
        holder.binding.tvStatus.applyColor(colorRes)

        // Set the visibility of the sign button based on the status of the disbursement.
        holder.binding.btnSign.toVisibleOrGone(item.disburseStatusCode == "DSB_WAIT_E_SIGN_A")

        // Set the click listener of the sign button.
        holder.binding.btnSign.setOnClickListener { onItemClick(item) }
    }
}
