/*
 * Returns true only when the summary's role is BORROWER and the selected member's account status
 * code starts with 9; any missing value gives false.
 */
package android.app

import javax.inject.Inject

class IsStudentBorrowerUseCase @Inject constructor(
    val appSessionProvider: LoanApplicationStore
): BaseUseCase<Unit, Boolean>() {
    fun execute(params: Unit): Boolean {

        val applicationStatusDetail = appSessionProvider.getSummary()
            ?.roleId == "BORROWER"

        return applicationStatusDetail && (appSessionProvider.getSelectedMember()?.acctStatusCode?.startsWith("9") ?: false)

    }
}
