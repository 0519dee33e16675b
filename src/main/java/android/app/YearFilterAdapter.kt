/*
 * Shows a list of year strings and marks the one equal to selectedYear with a check image. A
 * tapped year goes to onClick through DataClickListener. selectedYear starts empty and is read
 * only while a row binds, so each row shows the selection as of its last bind.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.toInvisible
import com.valdenia.dsl.core.extension.toVisible
import th.or.studentloan.app.R

class YearFilterAdapter(
    val onClick: (String) -> Unit
) : BaseListAdapter<String, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    var selectedYear: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_common_year_filter, parent, false)
        // Binds the item views by hand, reporting the first one that is missing
        var missingId = R.id.dividerOutstanding
        // missingId is advanced before each lookup, so the exception names the first view that was
        // not found; for example, if imgSelected is absent, missingId is already imgSelected when
        // the throw runs.
        val dividerOutstanding = view.findViewById<View>(R.id.dividerOutstanding)
        if (dividerOutstanding != null) {
            missingId = R.id.imgSelected
            val imgSelected = view.findViewById<ImageView>(R.id.imgSelected)
            if (imgSelected != null) {
                missingId = R.id.tvYear
                val tvYear = view.findViewById<TextView>(R.id.tvYear)
                if (tvYear != null) {
                    // The inflated root is cast to ConstraintLayout, so the layout's root element
                    // must be of that type.
                    val binding = ItemCommonYearFilterBinding(view as ConstraintLayout, dividerOutstanding, imgSelected, tvYear)
                    return YearViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as YearViewHolder
        // Items are the adapter's own list, so position must be within that list.
        val year = getItem(position)

        holder.itemView.setOnClickListener(
            DataClickListener(this, year)
        )

        holder.binding.tvYear.text = year
        // Matching is exact string equality, so while selectedYear is still empty no non-empty
        // year shows the mark.
        val isSelected = year == selectedYear
        if (isSelected) {
            holder.binding.imgSelected.toVisible()
        } else {
            // Invisible rather than gone keeps the image's space, so selected and unselected rows
            // keep the same layout.
            holder.binding.imgSelected.toInvisible()
        }
    }

    class YearViewHolder(val binding: ItemCommonYearFilterBinding) : RecyclerView.ViewHolder(binding.root)
}
