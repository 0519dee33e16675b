/*
 * Stores the given string in the application store through setAuthToken.
 */
package android.app

import javax.inject.Inject

class SessionClearUseCase @Inject constructor(
    private val appSessionProvider: LoanApplicationStore
) : BaseUseCase<String, Unit>() {
    fun execute(observableData: String) {
        appSessionProvider.setAuthToken(observableData)
    }
}
