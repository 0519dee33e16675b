/*
 * Holds the compromise-complete layout's root ConstraintLayout, two plain views and three text
 * views. a() returns that root.
 */
package android.app

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The loan-compromise complete screen's binding (fragment_loan_compromise_complete). */
class wj2(
    val a: ConstraintLayout,
    val b: View,
    val c: View,
    val d: TextView,
    val e: TextView,
    val f: TextView,
) : mn {
    override fun a(): View = a
}
