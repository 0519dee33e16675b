/*
 * Binds the change-password layout: bind casts the given view to ConstraintLayout as root and
 * looks up eight children by id, and getRoot returns that root for the ViewBinding contract.
 */
package android.app

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import th.or.studentloan.app.R

/** The views of fragment_change_password: the three password fields, the strength bar and Next. */
class FragmentChangePasswordBinding(
    val root: ConstraintLayout,
    val btnNext: AppCompatButton,
    val etConfirmNewPassword: EditText,
    val etCurrentPassword: EditText,
    val etNewPassword: EditText,
    val layoutErrorConfirmPassword: View,
    val pbPassword: ProgressBar,
    val tvPasswordScore: TextView,
    val tvRemark: TextView
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /** Binds the inflated layout; a missing view fails with its resource name. */
        fun bind(view: View): FragmentChangePasswordBinding {
            // Finds a child by id and throws NullPointerException naming the resource when it is
            // absent, so a layout without one of these ids fails here rather than later at first
            // use.
            fun <T : View> required(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments go in constructor order; the cast of view throws ClassCastException if the
            // layout's root is not a ConstraintLayout.
            return FragmentChangePasswordBinding(
                view as ConstraintLayout,
                required(R.id.btnNext),
                required(R.id.etConfirmNewPassword),
                required(R.id.etCurrentPassword),
                required(R.id.etNewPassword),
                required(R.id.layoutErrorConfirmPassword),
                required(R.id.pbPassword),
                required(R.id.tvPasswordScore),
                required(R.id.tvRemark)
            )
        }
    }
}
