package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/** The duties counted on their own: each with its task count (item_internal_track_debt_1: tv1, tv2). */
class my3(private val items: List<dy2>) : RecyclerView.Adapter<my3.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tv1: TextView = view.findViewById(R.id.tv1)
        val tv2: TextView = view.findViewById(R.id.tv2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_internal_track_debt_1, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.tv1.text = items[position].menuName
        holder.tv2.text = taskCountOf(items[position].menuCode)
    }
}
