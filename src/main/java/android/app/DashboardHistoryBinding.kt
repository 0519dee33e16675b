package android.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView

/**
 * The borrower dashboard's latest-statement card: view-all (b), the card again as its own third
 * child (c), the rows (d) and the title.
 */
class DashboardHistoryBinding(
    val root: MaterialCardView,
    val btnViewAll: TextView,
    val history: View,
    val recyclerView: RecyclerView,
    val tvTitle: TextView
) : mn {
    val b get() = btnViewAll
    val c get() = history
    val d get() = recyclerView

    override fun a(): View = root
}
