/*
 * Starts a session after authentication. It hands the access token to the store, picks a role if
 * none is stored, and restarts the shared session timer one minute before the token expires.
 */
package android.app

import javax.inject.Inject

class CountDownStartUseCase @Inject constructor(
    private val appSessionProvider: LoanApplicationStore,
    private val countDownSession: SessionTimer
) : BaseUseCase<AuthToken, Unit>() {
    fun execute(observableData: AuthToken) {
        appSessionProvider.setDisplayName(observableData.accessToken)
        // This runs only when no role is stored yet. It prefers the role with id BORROWER, else
        // takes the first parsed role; an empty list leaves the role unset.
        if (appSessionProvider.getSummary() == null) {
            val roles: List<UserRole> = appSessionProvider.getStatusMessage().parseRoles()
            if(roles.isNotEmpty()) {
                val borrower =  roles.find { it.roleId == "BORROWER" }
                if(borrower != null) appSessionProvider.setSummary(borrower)
                else appSessionProvider.setSummary(roles.first())
            }
        }
        // expiresIn is treated as seconds, so 300 gives (300 - 60) * 1000 = 240000 ms.
        val countDownTime = ((observableData.expiresIn - 60).toLong()) * 1000
        countDownSession.timeoutMillis = countDownTime
        countDownSession.paused = false
        // The running timer is cancelled first so that only the new countdown stays live.
        countDownSession.timer?.cancel()
        countDownSession.timer =
            ResendCountdownTimer(countDownSession, countDownSession.timeoutMillis).start()

    }
}
