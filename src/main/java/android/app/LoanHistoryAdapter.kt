/*
 * Binds loan application history rows, filling education, year, institute, application number and
 * status for each item. The status code picks which process date is shown. A payment block appears
 * only when the item's cancel process has returnMoneyFlag true. Callers set the two click
 * callbacks and loanStatuses; rows bound before loanStatuses is set show the raw cancel status
 * code. ItemDiffCallback is handed to BaseListAdapter.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible

import th.or.studentloan.app.R

class LoanHistoryAdapter :
    BaseListAdapter<LoanAppItemInfo, LoanHistoryAdapter.LoanHistoryViewHolder>(
        ItemDiffCallback()
    ) {

    var onItemClick: (LoanAppItemInfo) -> Unit = {}
    var onPaymentClick: (LoanAppItemInfo) -> Unit = {}
    /**
     * Searched by code for the short description of a cancel-process status; if the list is empty
     * or has no match, the raw cancelProcessStatus is shown.
     */
    var loanStatuses: List<MasterDataInfo> = emptyList()

    class LoanHistoryViewHolder(val binding: ItemLoanHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanHistoryViewHolder {
        val binding = ItemLoanHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoanHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LoanHistoryViewHolder, position: Int) {
        val item = getItem(position)
        // A null item leaves the recycled holder's views as an earlier binding left them, because
        // nothing is reset here.
        if (item != null) {
            val context = holder.itemView.context

            holder.binding.tvEducation.text = item.eduSubLevelName
            holder.binding.tvAcademicYear.text = context.getString(R.string.loan_history_academic_year, item.academicYear)
            holder.binding.tvEducationName.text = item.instituteName
            holder.binding.tvAppId.text = item.appNo
            holder.binding.tvStatus.text = item.appStatusName

            // LN_REJ rows keep the approve-date label but show rejectDate, LN_CXL rows show
            // cancelDate, and any other code, including null, shows approveDate; a missing date
            // prints "-".
            when (item.appStatusCode) {
                "LN_REJ" -> {
                    holder.binding.tvProcessDateLabel.setText(R.string.loan_history_approve_date)
                    holder.binding.tvProcessDate.text = item.rejectDate?.toDisplayDate() ?: "-"
                }
                "LN_CXL" -> {
                    holder.binding.tvProcessDateLabel.setText(R.string.loan_history_cancel_date)
                    holder.binding.tvProcessDate.text = item.cancelDate?.toDisplayDate() ?: "-"
                }
                else -> {
                    holder.binding.tvProcessDateLabel.setText(R.string.loan_history_approve_date)
                    holder.binding.tvProcessDate.text = item.approveDate?.toDisplayDate() ?: "-"
                }
            }

            // Only LN_APV is green; every other code, null included, is dark red.
            holder.binding.tvStatus.applyColor(
                if (item.appStatusCode == "LN_APV") R.color.colorGreen else R.color.colorRedDark
            )

            val cp = item.cancelProcess
            // A null returnMoneyFlag counts as false. The else branch must hide the block so a
            // recycled row that showed it before does not keep it.
            if (cp != null && cp.returnMoneyFlag == true) {
                holder.binding.layoutPayment.toVisible()

                val statusName = loanStatuses.firstOrNull { it.code == cp.cancelProcessStatus }?.shortDesc
                    ?: cp.cancelProcessStatus
                holder.binding.tvCancelStatus.text = statusName
                holder.binding.tvDueDate.text = context.getString(
                    R.string.loan_history_payment_date,
                    cp.returnMoneyWithin?.toDisplayDate() ?: "-"
                )
                holder.binding.tvTotal.text = cp.returnAmount?.formatAmount() ?: "-"
            } else {
                holder.binding.layoutPayment.toGone()
            }
        }

        // Listeners are set even for a null item; the null-safe let makes such a tap do nothing.
        holder.itemView.setOnClickListener { item?.let { onItemClick(it) } }
        holder.binding.buttonPayment.setOnClickListener { item?.let { onPaymentClick(it) } }
    }
}
