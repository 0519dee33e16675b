package android.app

/**
 * What a screen does once the PIN dialog (VerifyDialog) has checked the PIN: onConfirm with the
 * server's action token, or onNavigateToPinMaxAttempt when the PIN has been locked.
 */
interface ActionHandler {
    fun onConfirm(actionToken: String)

    fun onNavigateToPinMaxAttempt()
}
