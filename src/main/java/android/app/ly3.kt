/*
 * Binds a list of dy2 duties to RecyclerView rows. Each row shows the duty's menuName and, below
 * it, one inflated line for each submenu entry, holding its name and the text taskCountOf returns
 * for its menuCode.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/**
 * The duties with sub-duties: the duty's name, then a row for each sub-duty with its task count
 * (item_internal_track_debt: tvInternalTrackDebtTitle and the rows in layoutSubDuties).
 */
class ly3(private val items: List<dy2>) : RecyclerView.Adapter<ly3.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvInternalTrackDebtTitle)
        val rows: LinearLayout = view.findViewById(R.id.layoutSubDuties)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_internal_track_debt, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.title.text = items[position].menuName
        // A recycled holder still carries the sub-rows of the position it showed last, so they are
        // removed first; without this the rows would pile up.
        holder.rows.removeAllViews()
        // A null submenu gives no sub-rows.
        items[position].submenu.orEmpty().forEach { sub ->
            val row = LayoutInflater.from(holder.rows.context).inflate(R.layout.item_internal_track_debt_1, holder.rows, false)
            row.findViewById<TextView>(R.id.tv1).text = sub.menuName
            row.findViewById<TextView>(R.id.tv2).text = taskCountOf(sub.menuCode)
            holder.rows.addView(row)
        }
    }
}
