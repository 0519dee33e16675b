package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

/**
 * The views of fragment_loan_sign_contract_step2 (the consent step) under their short names:
 * b Continue, c the document button, e agree, f disagree.
 */
class bl2(
    val root: ConstraintLayout,
    val b: AppCompatButton,
    val c: AppCompatButton,
    val linearLayout10: LinearLayout,
    val loading: bo2,
    val e: RadioButton,
    val f: RadioButton,
    val scrollView: NestedScrollView,
    val tvAcceptanceConfirm: TextView,
    val tvContactTitle: TextView,
    val tvContent: TextView,
    val tvTitle: TextView
) : mn {
    override fun a(): View = root
}
