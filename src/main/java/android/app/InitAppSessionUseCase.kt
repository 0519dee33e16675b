/*
 * Fills the app session store from the fields of a Session, and each assignment runs only while a
 * chosen store field is still null.
 */
package android.app

import javax.inject.Inject

class InitAppSessionUseCase @Inject constructor(
    private val appSessionProvider: LoanApplicationStore
) : BaseUseCase<Session, Unit>() {
    override fun execute(params: Session) = with(params) {
        if (appSessionProvider.lastSavedId == null) appSessionProvider.authToken = publicKey
        if (appSessionProvider.statusMessage == null) appSessionProvider.displayName = accessToken
        // summary, selectedMember and selectedProduct are written only while still null, so a
        // second call keeps the values from the first call.
        if (appSessionProvider.summary == null) appSessionProvider.summary = role
        if (appSessionProvider.selectedMember == null) appSessionProvider.selectedMember = userAccount
        if (appSessionProvider.selectedProduct == null) appSessionProvider.selectedProduct = userInfo
    }
}
