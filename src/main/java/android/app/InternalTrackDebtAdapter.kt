/*
 * Fills each list row with a menu name and a task count taken from the shared
 * InternalTrackDebtFragment.defaultItems list, and builds rows by inflating a card layout and
 * looking up its three child views. onCreateViewHolder wraps those views in an
 * InternalTrackDebtBinding, and onBindViewHolder later reads tv1 and tv2 from it through the
 * holder. The click callback is handed to BaseListAdapter.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.context
import com.valdenia.dsl.presentation.internal.internaltrackdebt.InternalTrackDebtFragment
import th.or.studentloan.app.R

/**
 * Binds the rows it was given and shows a per-menu task count next to each menu name.
 */
class InternalTrackDebtAdapter(var onClick: (SubMenu2) -> Unit) : BaseListAdapter<SubMenu2, InternalTrackDebtAdapter.InternalTrackDebtViewHolder>(onClick) {

    /**
     * The count starts as "0" and stays so when defaultItems is null or has no entry whose menuId
     * equals the row's menuCode. If several entries match, the last one wins because the loop does
     * not break.
     */
    override fun onBindViewHolder(holder: InternalTrackDebtViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            tv1.text = item.menuName
            tv2.text = "0"
            val defaultItems = InternalTrackDebtFragment.defaultItems
            if (defaultItems != null) {
                for (menuTask in defaultItems) {
                    if (item.menuCode == menuTask.menuId) {
                        tv2.text = menuTask.countTask.toString()
                    }
                }
            }
            // Only these two codes set a text colour, and the when has no other branch. Rows with
            // other codes leave tv2's current colour unchanged.
            when (item.menuCode) {
                "lcse0002" -> tv2.setTextColor(context.resources.getColor(R.color.colorGreen))
                "lcse0009" -> tv2.setTextColor(context.resources.getColor(R.color.colorRed))
            }
        }
    }

    /**
     * The view is inflated without attaching (false) so RecyclerView can add it itself. The root
     * is cast to MaterialCardView, so the layout's root must be one or a ClassCastException is
     * thrown.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InternalTrackDebtViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_internal_track_debt_1, parent, false)
        val cardView = view as MaterialCardView
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.linearLayout1
        val linearLayout1 = view.findViewById<RelativeLayout>(R.id.linearLayout1)
        if (linearLayout1 != null) {
            // missingId is moved on before each lookup, so the exception names the first view not
            // found. For example, if tv1 is absent the message names R.id.tv1.
            missingId = R.id.tv1
            val tv1 = view.findViewById<TextView>(R.id.tv1)
            if (tv1 != null) {
                missingId = R.id.tv2
                val tv2 = view.findViewById<TextView>(R.id.tv2)
                if (tv2 != null) {
                    val binding = InternalTrackDebtBinding(cardView, cardView, linearLayout1, tv1, tv2)
                    return InternalTrackDebtViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Keeps the binding so binding code reaches tv1 and tv2 without further lookups. The holder's
     * itemView is binding.root.
     */
    class InternalTrackDebtViewHolder(val binding: InternalTrackDebtBinding) : RecyclerView.ViewHolder(binding.root)
}
