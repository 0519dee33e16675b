package android.app

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.card.MaterialCardView

/**
 * The amount screen's binding (fragment_adjustment_amount): b Next, c the card, d the amount
 * field, e its box, f the current deduction, g the default one, h its date, i the employer,
 * j the error under the field.
 */
class fi2(
    val rootView: NestedScrollView,
    val b: AppCompatButton,
    val c: MaterialCardView,
    val divider: View,
    val divider1: View,
    val divider5: View,
    val d: EditText,
    val e: ConstraintLayout,
    val linearLayout55: LinearLayout,
    val scrollView: NestedScrollView,
    val textView200: TextView,
    val textView28: TextView,
    val textView31: TextView,
    val textView33: TextView,
    val textView36: TextView,
    val textView38: TextView,
    val textView59: TextView,
    val textView64: TextView,
    val tvBathLabel: AppCompatTextView,
    val f: TextView,
    val g: TextView,
    val h: TextView,
    val i: TextView,
    val j: TextView
) : mn {
    override fun a(): View = rootView
}
