/*
 * Use case that hands the given UserAccount to the injected LoanApplicationStore's
 * setSelectedMember and returns that call's result.
 */
package android.app

import javax.inject.Inject

class AppSessionUseCase2 @Inject constructor(appSessionProvider: LoanApplicationStore) : BaseUseCase<UserAccount, Unit>() {
    val sessionProvider: LoanApplicationStore = appSessionProvider

    fun execute(params: UserAccount) = sessionProvider.setSelectedMember(params)
}
