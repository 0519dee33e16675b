package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * The reason screen's binding (fragment_adjustment_reason): b Next, c the free-text reason, d the
 * reasons list.
 */
class li2(
    val rootView: NestedScrollView,
    val b: AppCompatButton,
    val c: AppCompatEditText,
    val d: RecyclerView,
    val e: NestedScrollView,
    val f: TextView,
    val g: TextView
) : mn {
    override fun a(): View = rootView
}
