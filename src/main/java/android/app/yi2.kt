package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * The views of fragment_delete_account_term_condition: b cancel, c continue, d the terms list.
 */
class yi2(
    val a: NestedScrollView,
    val b: AppCompatButton,
    val c: AppCompatButton,
    linearLayout8: LinearLayout,
    val d: RecyclerView,
    rootView: NestedScrollView,
    tvTitle: TextView
) : ViewBinding {
    override fun getRoot(): View = a
}
