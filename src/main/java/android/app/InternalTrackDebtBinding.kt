package android.app

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/** The views of item_internal_track_debt_1 (a duty and its task count: tv1, tv2). */
class InternalTrackDebtBinding(
    val root: MaterialCardView,
    val cardView: MaterialCardView,
    val linearLayout1: RelativeLayout,
    val tv1: TextView,
    val tv2: TextView
) : mn {
    override fun a(): View = root
}
