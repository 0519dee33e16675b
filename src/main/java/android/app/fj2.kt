package android.app

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

/**
 * The views of fragment_edit_user_info_main: b the contact card, c the loading overlay, d the
 * house-register card, e the residence card, f the spouse card, g the user card, h the work card.
 */
class fj2(
    private val rootView: ConstraintLayout,
    val b: zo2,
    val c: bo2,
    val d: bp2,
    val e: cp2,
    scrollView: NestedScrollView,
    val f: dp2,
    val g: ap2,
    val h: ep2
) : mn {
    override fun a(): View = rootView
}
