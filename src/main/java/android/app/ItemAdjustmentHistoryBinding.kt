/*
 * Holds the views of one adjustment-history row: the caption and status, the request time, the
 * reason, and the postponement's start and end. Each value has its own label view, and the start
 * and end each have their own layout. Its a() returns the root card for code that takes an mn.
 */
package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView

/** The binding of item_adjustment_history, one adjustment request (the card is the root). */
class ItemAdjustmentHistoryBinding(
    val root: MaterialCardView,
    val divider: View,
    val imageForward: ImageView,
    val layoutEnd: ConstraintLayout,
    val layoutStart: ConstraintLayout,
    val tvCaption: TextView,
    val tvEndPostpone: TextView,
    val tvEndPostponeLabel: TextView,
    val tvReason: TextView,
    val tvReasonLabel: TextView,
    val tvRequestTime: TextView,
    val tvRequestTimeLabel: TextView,
    val tvStartPostpone: TextView,
    val tvStartPostponeLabel: TextView,
    val tvStatus: TextView,
    val tvStatusLabel: TextView
) : mn {
    override fun a(): View = root
}
