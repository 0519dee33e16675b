package android.app

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** The adjustment history's binding (fragment_adjustment_history): b the empty view, c the loading view, d the list. */
class ji2(
    val rootView: ConstraintLayout,
    val b: ao2,
    val c: bo2,
    val d: RecyclerView
) : mn {
    override fun a(): View = rootView
}
