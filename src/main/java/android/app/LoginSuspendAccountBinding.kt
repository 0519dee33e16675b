/*
 * Holds the suspended-account screen's views; bind() looks up the three texts and the
 * forgot-password button by id under the given view.
 */
package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import th.or.studentloan.app.R

/** The views of fragment_login_suspend_account: title, the server's message, its code, the forgot-password button. */
class LoginSuspendAccountBinding(
    val root: View,
    val textView26: TextView,
    val textView40: TextView,
    val textView41: TextView,
    val btnForgotPassword: AppCompatButton
) : mn {
    override fun a(): View = root

    companion object {
        /**
         * The ids map one to one onto the constructor's order, and a layout lacking any of them
         * fails while the binding is built.
         */
        fun bind(view: View) = LoginSuspendAccountBinding(
            view,
            view.findViewById(R.id.textView26),
            view.findViewById(R.id.textView40),
            view.findViewById(R.id.textView41),
            view.findViewById(R.id.btnForgotPassword)
        )
    }
}
