package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The over-limit request's completion (fragment_loan_disbursement_over_complete) under its short
 * names: b the back-to-main button, c the request's number, d the process date, e the subtitle,
 * f the title.
 */
class kk2(
    val root: ConstraintLayout,
    val b: AppCompatButton,
    val imgContinueToDoc: ImageView,
    val c: TextView,
    val d: TextView,
    val e: TextView,
    val f: TextView
) : mn {
    override fun a(): View = root
}
