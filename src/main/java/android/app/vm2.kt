package android.app

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

/**
 * The study-status report's confirm screen: b the education card, c Next (send), d the
 * stop-study documents, e the transcripts, f the purpose.
 */
class vm2(
    val rootView: ConstraintLayout,
    val b: ps2,
    val c: AppCompatButton,
    val d: qs2,
    val e: rs2,
    val imageView14: ImageView,
    val layout: LinearLayout,
    val linearLayout9: LinearLayout,
    val f: ss2,
    val scrollView: NestedScrollView,
    val tvTitleConfirm: TextView,
    val tvWarningText: TextView
) : mn {
    override fun a(): View = rootView
}
