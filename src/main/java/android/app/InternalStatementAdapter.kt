/*
 * Shows a list of StatementHistory2 records as rows. ListAdapter diffs each new list through Same;
 * onCreateViewHolder inflates item_internal_statement into a Row, which looks up its three text
 * views once; onBindViewHolder then fills them from the item at that position. A missing time
 * stamp or amount shows "-" instead.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.toDisplayDateFormat
import th.or.studentloan.app.R

/** The staff statement's rows (item_internal_statement): the day, the caption and the amount; a tapped row goes to onClick. */
class InternalStatementAdapter(private val onClick: (StatementHistory2) -> Unit) :
    ListAdapter<StatementHistory2, InternalStatementAdapter.Row>(Same) {

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val tvDate: TextView = view.findViewById(R.id.tvStatementDate)
        val tvCaption: TextView = view.findViewById(R.id.tvStatementCaption)
        val tvAmount: TextView = view.findViewById(R.id.tvStatementAmount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_internal_statement, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = getItem(position)
        // The server's time stamp is yyyy-MM-dd HH:mm:ss; only its day is shown.
        holder.tvDate.text = item.statementDtm?.take(10)?.toDisplayDateFormat("yyyy-MM-dd") ?: "-"
        holder.tvCaption.text = item.statementCaption
        // The amount is turned into a string before formatAmountWithDecimals formats it, and a
        // null amount shows "-".
        holder.tvAmount.text = item.amount?.toString()?.formatAmountWithDecimals() ?: "-"
        // The listener is set again on each bind, so a recycled row reports the item it now shows
        // rather than its earlier one.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    private object Same : DiffUtil.ItemCallback<StatementHistory2>() {
        /**
         * Two records are the same row when their refId matches. A record whose amount changes but
         * keeps its refId is updated in place rather than removed and inserted.
         */
        override fun areItemsTheSame(a: StatementHistory2, b: StatementHistory2) = a.refId == b.refId
        override fun areContentsTheSame(a: StatementHistory2, b: StatementHistory2) = a == b
    }
}
