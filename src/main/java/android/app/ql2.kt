package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of fragment_loan_submit_personal_complete (LoanSubmitCompleteFragment): b attaches the
 * documents, c returns home, d is the process date.
 */
class ql2(
    val rootView: ConstraintLayout,
    val b: AppCompatButton,
    val c: AppCompatButton,
    val imgContinueToDoc: ImageView,
    val d: TextView,
    val tvSubTitle: TextView,
    val tvTitle: TextView
) : mn {
    override fun a(): View = rootView
}
