package android.app

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/** The views of fragment_internal_loan_search_step2 (the results): b the list, c the count line. */
class oj2(
    val root: ConstraintLayout,
    val empty: EmptyLayoutBinding,
    val b: RecyclerView,
    val scrollView: NestedScrollView,
    val c: TextView,
    val tvTitle: TextView
) : mn {
    override fun a(): View = root
}
