package android.app

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/**
 * The confirm screen's education card: b the academic year, c the class year, d the education
 * level, e the institute, f the institute's province.
 */
class ps2(
    val rootView: MaterialCardView,
    val divider99: View,
    val b: TextView,
    val tvAccountInfoTitle: TextView,
    val c: TextView,
    val d: TextView,
    val e: TextView,
    val f: TextView
) : mn {
    override fun a(): View = rootView
}
