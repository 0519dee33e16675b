package android.app

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/** The spouse card: a the card, b the spouse's name. */
class dp2(
    val a: MaterialCardView,
    divider: View,
    val b: TextView,
    tvSpouseLabel: TextView,
    tvTitle: TextView,
    tvTitleSpouseInfo: TextView
) : mn {
    override fun a(): View = a
}
