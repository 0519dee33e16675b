package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.platform.widget.DslSelectInternal
import com.valdenia.dsl.core.platform.widget.DslTextView

/**
 * The views of fragment_internal_track_debt: the role picker, the duties with sub-duties
 * (recyclerView) and the duties counted on their own (recyclerViewGrid).
 */
class uj2(
    val root: ConstraintLayout,
    val container: NestedScrollView,
    val empty: EmptyLayoutBinding,
    val layout1: LinearLayout,
    val layout2: LinearLayout,
    val layoutDuty: ConstraintLayout,
    val recyclerView: RecyclerView,
    val recyclerViewGrid: RecyclerView,
    val slRole: DslSelectInternal,
    val tvDutyLabel: DslTextView,
    val tvEmpty: TextView,
    val tvTitle: TextView
) : mn {
    override fun a(): View = root
}
