/*
 * Wraps the forgot-PIN login layout: bind keeps the given view as root and looks up the citizen ID
 * field, the password field and the next button by id under it, and a() returns that root.
 */
package android.app

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import th.or.studentloan.app.R

/** The views of fragment_forgot_pin_login: citizen ID, password and the next button. */
class ForgotPinLoginBinding(
    val root: View,
    val firstInput: EditText,
    val secondInput: EditText,
    val btnNext: AppCompatButton
) : mn {
    override fun a(): View = root

    companion object {
        fun bind(view: View) = ForgotPinLoginBinding(
            view,
            view.findViewById(R.id.firstInput),
            view.findViewById(R.id.secondInput),
            view.findViewById(R.id.btnNext)
        )
    }
}
