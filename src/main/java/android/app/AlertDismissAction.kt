package android.app

import androidx.fragment.app.Fragment

/** Closing the alert of a refused search: the screen that could not load is closed. */
class AlertDismissAction(private val fragment: Fragment) : (String) -> Unit {
    override fun invoke(code: String) {
        fragment.requireActivity().finish()
    }
}
