/*
 * Builds a Session from the values currently held in the LoanApplicationStore, copying five stored
 * values into the session's fields.
 */
package android.app

import javax.inject.Inject

class AppSessionParamsUseCase @Inject constructor(
    private val appSessionProvider: LoanApplicationStore,
) : BaseUseCase<Unit, Session>() {
    /**
     * The Unit parameter is ignored. Each call reads the store again, so reassigning a store value
     * later does not change a Session already built.
     */
    fun buildParams(params: Unit): Session {
        return Session().apply {
            publicKey = appSessionProvider.getLastSavedId()
            accessToken = appSessionProvider.getStatusMessage()
            role = appSessionProvider.getSummary()
            userInfo = appSessionProvider.getSelectedProduct()
            userAccount = appSessionProvider.getSelectedMember()
        }
    }
}
