package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

/**
 * The loan application's address step (fragment_loan_submit_address): b Next, c the delivery
 * choice, d the loader, e the house-register card, f the residence card, g the work card.
 */
class gl2(
    val a: ConstraintLayout,
    val b: AppCompatButton,
    val c: mp2,
    val d: bo2,
    val e: op2,
    val f: qp2,
    val scrollView: NestedScrollView,
    val textView31: TextView,
    val textView33: TextView,
    val g: sp2
) : mn {
    override fun a(): View = a

    // The same parts under the names the step's observers read.
    val delivery get() = c
    val loading: View get() = d.a()
    val register get() = e
    val residence get() = f
    val work get() = g
}
