package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The binding of item_common_year_filter, one year in the year picker (a mark when selected). */
class ItemCommonYearFilterBinding(
    val root: ConstraintLayout,
    val dividerOutstanding: View,
    val imgSelected: ImageView,
    val tvYear: TextView
) : mn {
    override fun a(): View = root
}
