/*
 * Binds disbursement history items into the rows of a list. The caller sets the three
 * code-to-display lookup lists and the three click callbacks, and each bind uses them. A bind
 * resolves the education level, semester and status names by code, and picks which date, payment
 * and download sections to show. It also wires the row, payment and download clicks to the
 * callbacks. Each optional section is set to visible or gone on every bind, so a recycled row does
 * not keep the previous item's layout.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.toWrapDate

import th.or.studentloan.app.R

class LoanDisbursementHistoryAdapter :
    BaseListAdapter<DisbursementHistoryItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    var onItemClick: (DisbursementHistoryItem) -> Unit = {}
    var onPaymentClick: (DisbursementHistoryItem) -> Unit = {}
    var onDownloadClick: (DisbursementHistoryItem) -> Unit = {}
    /**
     * Lookup lists matched by code: a missing education level or semester shows "-", and a missing
     * status shows the raw code.
     */
    var educationLevels: List<MasterDataInfo> = emptyList()
    var semesters: List<MasterDataInfo> = emptyList()
    var statuses: List<MasterDataInfo> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemLoanDisbursementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only this ViewHolder type is ever created, so the cast holds; a null item leaves the row
        // unchanged.
        val viewHolder = holder as ViewHolder
        val item = getItem(position) ?: return
        val context = viewHolder.itemView.context
        viewHolder.binding.tvDisbursementNo.setText(item.title)
        // Shows principal plus interest, with a missing part counted as zero; for example,
        // principal 1000.0 with null interest shows the formatted 1000.0.
        viewHolder.binding.tvAmount.setText(((item.principal ?: 0.0) + (item.interest ?: 0.0)).formatWholeAmount())

        val educationLevel = educationLevels.firstOrNull { it.code == item.educationLevelCode }
        val semester = semesters.firstOrNull { it.code == item.semesterCode }
        val educationLevelName = educationLevel?.display ?: "-"
        val semesterName = semester?.display ?: "-"

        viewHolder.binding.tvEducationLevel.setText(educationLevelName)
        viewHolder.binding.tvAcademicYear.setText(context.getString(R.string.disbursement_history_class_year_semester, semesterName, "${item.year}"))

        // A cancel process replaces the item status for both text and colour. Example: status
        // DSB_DFT with overLimit true and no cancel process becomes DSB_DFT_OVERLIMIT.
        var statusCode: String = item.status
        if (item.cancelProcess != null){ statusCode = item.cancelProcess!!.cancelProcessStatus }
        // Drafts over the limit are shown with their own status
        if (item.overLimit && statusCode == "DSB_DFT"){ statusCode = "DSB_DFT_OVERLIMIT" }

        val statusItem = statuses.find { it.code == statusCode }
        val statusText = statusItem?.display ?: statusCode
        viewHolder.binding.tvDisbursementStatus.setText(statusText)
        viewHolder.binding.tvDisbursementStatus.applyColor(colorForStatus(statusCode))

        item.submitDate?.let {
            viewHolder.binding.layoutSubmitDate.toVisible()
            viewHolder.binding.tvSubmitDate.setText(it.toWrapDate())
        } ?: viewHolder.binding.layoutSubmitDate.toGone()

        // Resets the signed date and submit label to their defaults first, since the branches
        // below only change them for certain statuses.
        viewHolder.binding.layoutSignedDate.toGone()
        viewHolder.binding.tvSubmitDateLabel.setText(R.string.disbursement_history_submit_date)
        // These checks use the raw item.status, not the cancel-adjusted statusCode. For the
        // waiting-to-sign statuses, processDate replaces the submit date, but the row still stays
        // hidden if submitDate was null.
        if (item.status == "DSB_CMPLT") {
            viewHolder.binding.layoutSignedDate.toVisible()
            viewHolder.binding.tvSignedDate.setText(item.signedDate?.let { it.toWrapDate() } ?: "-")
        }else if (item.status == "DSB_WAIT_P_SIGN" || item.status == "DSB_WAIT_E_SIGN" || item.status == "DSB_WAIT_E_SIGN_A") {
            viewHolder.binding.tvSubmitDateLabel.setText(R.string.disbursement_history_process_date)
            viewHolder.binding.tvSubmitDate.setText(item.processDate?.let { it.toWrapDate() } ?: "-")
        }

        val cancelProcess = item.cancelProcess
        // The payment section appears only when returnMoneyFlag is exactly true, so a null flag
        // hides it like false.
        if (cancelProcess != null && cancelProcess.returnMoneyFlag == true) {
            viewHolder.binding.layoutPayment.toVisible()
            viewHolder.binding.tvDueDate.setText(cancelProcess.returnMoneyWithin?.let { it.toDisplayDate() } ?: "-")
            viewHolder.binding.tvTotal.setText(cancelProcess.returnAmount?.let { it.formatAmount() } ?: "-")
        } else {
            viewHolder.binding.layoutPayment.toGone()
        }

        // Listeners are reassigned on every bind so they capture the current item rather than one
        // from a reused row.
        viewHolder.itemView.setOnClickListener {
            onItemClick.invoke(item)
        }

        viewHolder.binding.buttonPayment.setOnClickListener {
            onPaymentClick.invoke(item)
        }

        // Download is offered only for these three raw statuses with a non-null buddhistYear of
        // 2564 or later; otherwise the section is hidden.
        if (item.status == "DSB_WAIT_CT_CMPLT" || item.status == "DSB_WAIT_P_SIGN" || item.status == "DSB_CMPLT") {
            if (item.buddhistYear != null && item.buddhistYear!!.toInt() >= 2564) {
                viewHolder.binding.layoutDownloadDoc.toVisible()
                viewHolder.binding.buttonDownloadDoc.setOnClickListener {
                    onDownloadClick.invoke(item)
                }
            } else {
                viewHolder.binding.layoutDownloadDoc.toGone()
            }
        } else {
            viewHolder.binding.layoutDownloadDoc.toGone()
        }
    }

    class ViewHolder(val binding: ItemLoanDisbursementBinding) : RecyclerView.ViewHolder(binding.root)
}
