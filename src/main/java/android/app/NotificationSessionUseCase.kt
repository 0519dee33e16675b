/*
 * Reports whether the stored session's step label is exactly "notification"; the Unit parameter
 * carries nothing.
 */
package android.app

import javax.inject.Inject

class NotificationSessionUseCase @Inject constructor(
    val appSessionProvider: LoanApplicationStore
) : BaseUseCase<Unit, Boolean>() {

    fun execute(params: Unit): Boolean {
        return appSessionProvider.getStepLabel() == "notification"
    }
}
