package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of fragment_postpone_request_complete: b attach the documents, c back to the start, d the request number. */
class km2(
    val a: ConstraintLayout,
    val b: View,
    val c: View,
    imgContinueToDoc: ImageView,
    val d: TextView,
    tvRequestNoLabel: TextView,
    tvSubTitle: TextView,
    tvTitle: TextView
) : mn {
    override fun a(): View = a
}
