/*
 * Binds the disbursement completion layout: bind casts the given view to LinearLayout as root and
 * finds its four children by id, and a() returns that root.
 */
package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import th.or.studentloan.app.R

/** The disbursement request's completion screen: title, subtitle, request number, back button. */
class FragmentLoanDisbursementCompleteBinding(
    val root: LinearLayout,
    val tvTitle: TextView,
    val tvSubTitle: TextView,
    val tvNo: TextView,
    val btnBackToMain: AppCompatButton
) : mn {
    override fun a(): View = root

    companion object {
        fun bind(view: View): FragmentLoanDisbursementCompleteBinding {
            // Generic over the view type, so each call takes the type of the constructor parameter
            // it fills; a missing id throws NullPointerException with its resource name.
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentLoanDisbursementCompleteBinding(
                view as LinearLayout,
                find(R.id.tvTitle),
                find(R.id.tvSubTitle),
                find(R.id.tvNo),
                find(R.id.btnBackToMain)
            )
        }
    }
}
