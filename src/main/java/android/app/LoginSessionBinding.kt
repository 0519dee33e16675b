/*
 * Holds the session log-in screen's views; bind() finds the user-info text, the forgot-PIN text
 * and the log-in button under the given view.
 */
package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import th.or.studentloan.app.R

/** The views of fragment_login_session. */
class LoginSessionBinding(
    val root: View,
    val tvUserInfo: TextView,
    val tvForgotPin: TextView,
    val btnLogin: AppCompatButton
) : mn {
    override fun a(): View = root

    companion object {
        /**
         * The arguments follow the constructor order, and each is non-null, so a missing id fails
         * here.
         */
        fun bind(view: View) = LoginSessionBinding(
            view,
            view.findViewById(R.id.tvUserInfo),
            view.findViewById(R.id.tvForgotPin),
            view.findViewById(R.id.btnLogin)
        )
    }
}
