package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of fragment_internal_employer: the receipt list, its empty state and the branch picker. */
class FragmentInternalEmployerBinding(
    val root: ConstraintLayout,
    val empty: EmptyLayoutBinding,
    val llSelectBranch: LinearLayout,
    val recyclerView: RecyclerView,
    val tvEmployerBranch: TextView
) : mn {
    override fun a(): View = root
}
