package android.app

import androidx.annotation.LayoutRes

/**
 * The base of the sign-contract consent step: ge5 (BaseFragment under its short names, m1() views,
 * j1() observers, R0() subscriptions); an alert the step shows goes back when dismissed.
 */
abstract class fe4(@LayoutRes layoutId: Int) : ge5(layoutId) {
    /** After an error alert: back to the step before. */
    open fun onAlertDismissed() = goBack()
}
