package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The loan contract's completion (layout fragment_loan_contract_complete): b the back button, c
 * the image, d the process date, e the subtitle, f the title.
 */
class zj2(
    val a: ConstraintLayout,
    val b: AppCompatButton,
    val c: ImageView,
    val d: TextView,
    val e: TextView,
    val f: TextView
) : mn {
    override fun a(): View = a
}
