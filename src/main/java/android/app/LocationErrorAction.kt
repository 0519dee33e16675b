package android.app

import androidx.fragment.app.Fragment
import th.or.studentloan.app.R

/**
 * Confirming that the app may not be used where the device is: from the allow-location step the
 * user goes back to the log-in; from the returning user's screen (the companion) they stay on it.
 */
class LocationErrorAction(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        fragment.navigate(R.id.actionCreatePinToLogin)
    }

    companion object : () -> Unit {
        override fun invoke() {}
    }
}
