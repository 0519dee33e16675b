package android.app

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The views of fragment_internal_news: the feed list, its empty state and the offline notice. */
class rj2(
    val root: ConstraintLayout,
    val cvNoInternet: CardView,
    val empty: EmptyLayoutBinding,
    val recyclerView: RecyclerView,
    val swipeToRefresh: SwipeRefreshLayout,
    val tvOfflineModeNotice: TextView
) : mn {
    override fun a(): View = root
}
