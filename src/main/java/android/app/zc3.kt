package android.app

import javax.inject.Inject

/** Whether the app was opened from a notification. */
class zc3 @Inject constructor(private val session: LoanApplicationStore) {
    fun a(params: Unit): Any = execute(params)

    fun execute(params: Unit): Boolean = session.getStepLabel() == "notification"
}
