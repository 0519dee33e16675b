package android.app

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

/** The binding of bottom_sheet_year_filter: the list of years under a title or a toolbar. */
class YearFilterBinding(
    val root: FrameLayout,
    val layoutRoot: LinearLayout,
    val recyclerView: RecyclerView,
    val toolbar: Toolbar,
    val tvTitle: TextView
) : mn {
    override fun a(): View = root
}
