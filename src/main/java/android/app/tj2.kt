package android.app

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of the staff statement (fragment_internal_statement): the empty placeholder and the rows. */
class tj2(val root: ConstraintLayout, val empty: EmptyLayoutBinding, val recyclerView: RecyclerView) : mn {
    override fun a(): View = root
}
