/*
 * Holds the log-in screen's two input fields and two buttons; bind() fills each by one
 * findViewById lookup under the inflated root, and a() returns that root.
 */
package android.app

import android.view.View
import android.widget.Button
import android.widget.EditText
import th.or.studentloan.app.R

/** The views of fragment_login. */
class FragmentLoginBinding(
    val root: View,
    val edtCitizenId: EditText,
    val edtPassword: EditText,
    val btnLogin: Button,
    val btnRegister: Button
) : mn {
    override fun a() = root

    companion object {
        /**
         * Arguments are positional, so they must follow the order of the constructor's parameters.
         */
        fun bind(view: View) = FragmentLoginBinding(
            view,
            view.findViewById(R.id.edtCitizenId),
            view.findViewById(R.id.edtPassword),
            view.findViewById(R.id.btnLogin),
            view.findViewById(R.id.btnRegister)
        )
    }
}
