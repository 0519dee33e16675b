package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.toDisplayDate
import th.or.studentloan.app.R

/**
 * The adjustment history's rows (item_adjustment_history): the request's date, its reason (named
 * by [items], else its code), its status in the status's colour and, once approved, the months
 * the new deduction runs; a tap hands the request to [onClick].
 */
class lj3(private val onClick: (AdjustmentInfo) -> Unit) : ListAdapter<AdjustmentInfo, lj3.Holder>(Diff) {

    /** The reasons to name the rows by. */
    var items: List<AdjustmentReason> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvRequestTime: TextView = view.findViewById(R.id.tvRequestTime)
        val tvReason: TextView = view.findViewById(R.id.tvReason)
        val tvStatus: TextView = view.findViewById(R.id.tvStatus)
        val layoutStart: View = view.findViewById(R.id.layoutStart)
        val tvStartPostpone: TextView = view.findViewById(R.id.tvStartPostpone)
        val layoutEnd: View = view.findViewById(R.id.layoutEnd)
        val tvEndPostpone: TextView = view.findViewById(R.id.tvEndPostpone)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_adjustment_history, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.tvRequestTime.text = item.requestDate.toDisplayDate()
        holder.tvReason.text = items.firstOrNull { it.code == item.reasonCode }?.label ?: item.reasonCode
        val status = ApprovalStatus.values().firstOrNull { it.code == item.requestStatus }
        holder.tvStatus.text = status?.message ?: item.requestStatus
        status?.let { holder.tvStatus.applyColor(it.colorRes) }
        holder.layoutStart.visibility = if (item.startAdjustDeductDue != null) View.VISIBLE else View.GONE
        holder.tvStartPostpone.text = item.startAdjustDeductDue?.toDisplayDate() ?: ""
        holder.layoutEnd.visibility = if (item.lastAdjustDeductDue != null) View.VISIBLE else View.GONE
        holder.tvEndPostpone.text = item.lastAdjustDeductDue?.toDisplayDate() ?: ""
        holder.itemView.setOnClickListener { onClick(item) }
    }

    private object Diff : DiffUtil.ItemCallback<AdjustmentInfo>() {
        override fun areItemsTheSame(oldItem: AdjustmentInfo, newItem: AdjustmentInfo) = oldItem.requestNo == newItem.requestNo
        override fun areContentsTheSame(oldItem: AdjustmentInfo, newItem: AdjustmentInfo) = oldItem == newItem
    }
}
