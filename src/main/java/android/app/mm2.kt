package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of fragment_postpone_request_error: b back to the start, c the message. */
class mm2(
    val a: ConstraintLayout,
    val b: View,
    imgContinueToDoc: ImageView,
    val c: TextView,
    tvTitle: TextView
) : mn {
    override fun a(): View = a
}
