package android.app

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of fragment_postpone_history: the empty message and the list of postponements. */
class PostponeHistoryBinding(
    val root: FrameLayout,
    val empty: EmptyLayoutBinding,
    val recyclerView: RecyclerView
) : mn {
    override fun a(): View = root
}
