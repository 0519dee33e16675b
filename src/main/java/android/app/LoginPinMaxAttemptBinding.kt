package android.app

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import th.or.studentloan.app.R

/** The views of fragment_pin_max_attempt: the forgot-PIN button. */
class LoginPinMaxAttemptBinding(
    val root: View,
    val btnForgotPin: AppCompatButton
) : mn {
    override fun a(): View = root

    companion object {
        fun bind(view: View) = LoginPinMaxAttemptBinding(view, view.findViewById(R.id.btnForgotPin))
    }
}

/** The in-app PIN lock screen (`PinMaxAttemptFragment`) binds the same layout. */
typealias FragmentPinMaxAttemptBinding = LoginPinMaxAttemptBinding
