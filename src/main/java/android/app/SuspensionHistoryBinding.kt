package android.app

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of fragment_suspension_history: the empty message and the list of suspensions. */
class SuspensionHistoryBinding(
    val root: FrameLayout,
    val emptyLayout: EmptyStateBinding,
    val recyclerView: RecyclerView
) : mn {
    override fun a(): View = root

    /** The empty message's view. */
    val empty: View get() = emptyLayout.root
}
