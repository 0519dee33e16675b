/*
 * Lists adjustment reasons in a ListAdapter that tells rows apart by reason code. Each row shows
 * its label and an active or inactive radio icon taken from the selected flag. A tap only reports
 * the row's index to onSelect. The icon changes only after the caller submits a list whose flags
 * differ.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/**
 * The reasons on the reason screen (item_adjustment_reason): each row shows the reason and whether
 * it is picked; a tap hands the row's index to [onSelect].
 */
class xi3(private val onSelect: (Int) -> Unit) : ListAdapter<AdjustmentReason, xi3.Holder>(Diff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvReason: TextView = view.findViewById(R.id.tvReason)
        val imgSelected: ImageView = view.findViewById(R.id.imgSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_adjustment_reason, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val reason = getItem(position)
        holder.tvReason.text = reason.label
        holder.imgSelected.setImageResource(if (reason.selected) R.drawable.ic_radio_active else R.drawable.ic_radio_inactive)
        // bindingAdapterPosition is read at tap time, so a row that has moved since binding
        // reports its current index. While the row is being removed, it can be NO_POSITION (-1).
        holder.itemView.setOnClickListener { onSelect(holder.bindingAdapterPosition) }
    }

    private object Diff : DiffUtil.ItemCallback<AdjustmentReason>() {
        /**
         * Two reasons with the same code count as one item. Its row is rebound only when the old
         * and new values are not equal.
         */
        override fun areItemsTheSame(oldItem: AdjustmentReason, newItem: AdjustmentReason) = oldItem.code == newItem.code
        override fun areContentsTheSame(oldItem: AdjustmentReason, newItem: AdjustmentReason) = oldItem == newItem
    }
}
