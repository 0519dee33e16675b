package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView

/**
 * The views of fragment_suspension_request_confirm: b Confirm, c the delivery address, d the
 * borrower, e the contact, f the occupation, g the request card.
 */
class jn2(
    val a: NestedScrollView,
    val b: View,
    val c: PostponeDetailBinding.Delivery,
    val d: PostponeDetailBinding.Borrower,
    val e: PostponeDetailBinding.Contact,
    val f: ys2,
    val g: zs2,
    rootView: LinearLayout,
    scrollView: NestedScrollView,
    tvSubTitle: TextView,
    tvTitle: TextView
) : mn {
    override fun a(): View = a
}
