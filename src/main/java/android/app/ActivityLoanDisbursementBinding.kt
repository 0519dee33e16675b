/*
 * Inflates activity_loan_disbursement and keeps the toolbar, the step strip's layout and its
 * background image next to the root. Every child is checked as it is found, so a layout that lacks
 * one fails at inflate time rather than when it is first used.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import th.or.studentloan.app.R

/** The disbursement request's activity: toolbar, the steps' progress strip and the steps' host. */
class ActivityLoanDisbursementBinding(
    val root: ConstraintLayout,
    val toolbar: Toolbar,
    val layoutStep: ConstraintLayout,
    val stepBackground: ImageView
) : mn {
    override fun a(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityLoanDisbursementBinding {
            // No parent is given, so the inflated tree stays detached until a caller attaches the
            // root.
            val view = inflater.inflate(R.layout.activity_loan_disbursement, null, false)
            // The type V is inferred from the parameter each result is passed to, and a missing id
            // throws with its resource name.
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The arguments follow the constructor's order. The root must be a ConstraintLayout,
            // or the cast throws.
            return ActivityLoanDisbursementBinding(
                view as ConstraintLayout,
                find(R.id.toolbar),
                find(R.id.layoutStep),
                find(R.id.stepBackground)
            )
        }
    }
}
