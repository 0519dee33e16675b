/*
 * Holds the loan-compromise activity's views, all passed in at construction and never reassigned.
 */
package android.app

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar

/** The loan-compromise activity's binding (activity_registration_loan_compromise). */
class tg2(
    val root: LinearLayout,
    val a: ImageView,
    val b: View,
    val c: View,
    val d: Toolbar,
    val e: View,
) : mn {
    /**
     * Returns root, the LinearLayout passed first.
     */
    override fun a(): View = root
}
