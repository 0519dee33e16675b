/*
 * Maps the session summary's role ID to a one-letter code: GUARANTOR gives G, REPRESENTATIVE gives
 * A, and anything else gives B, including a missing summary.
 */
package android.app

import javax.inject.Inject

class SessionRoleUseCase @Inject constructor(
    private val appSessionProvider: LoanApplicationStore
) : ListUseCase<Unit, String>() {
    override fun execute(params: Unit): String {
        return when (appSessionProvider.getSummary()?.roleId) {
            "GUARANTOR" -> {
                "G"
            }
            "REPRESENTATIVE" -> {
                "A"
            }
            else -> {
                "B"
            }
        }
    }
}
