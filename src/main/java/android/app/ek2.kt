/*
 * Holds the views of the loan contract status screen as one object, so its screen reaches them by
 * field rather than by id lookups; mn's a() returns the root.
 */
package android.app

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView

/** The views of fragment_loan_contract_status, in its screen's order; d is the sign-within date. */
class ek2(
    val root: ConstraintLayout,
    val cardViewUserInfo: MaterialCardView,
    val divider9: View,
    val imageView14: ImageView,
    val linearLayout9: LinearLayout,
    val loading: bo2,
    val recyclerView: RecyclerView,
    val scrollView: NestedScrollView,
    val textView143: TextView,
    val textView145: TextView,
    val textView148: TextView,
    val textView150: TextView,
    val tvApproveDate: TextView,
    val tvApproveDateLabel: TextView
) : mn {
    /**
     * A getter rather than a stored field, so d and tvApproveDate always refer to the same
     * TextView.
     */
    val d: TextView get() = tvApproveDate

    /**
     * Returns root, the top-level ConstraintLayout passed in.
     */
    override fun a(): View = root
}
