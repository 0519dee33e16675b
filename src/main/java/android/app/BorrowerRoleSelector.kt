/*
 * Resolves the session's role. A stored summary is reused as is; otherwise the roles parsed from
 * the status message are searched for BORROWER, falling back to the first one. The result is
 * stored, and if it is still null, ROLE_NOT_FOUND is thrown.
 */
package android.app

import com.valdenia.dsl.core.exception.DslException

import javax.inject.Inject

class BorrowerRoleSelector @Inject constructor(
    val appSessionProvider: LoanApplicationStore
) : BaseUseCase<Unit, RoleItem>() {

    fun execute(params: Unit): RoleItem {
        val role = if (appSessionProvider.getSummary() != null) {
            appSessionProvider.getSummary()
        } else {
            val roles = UserRoles.parse(appSessionProvider.getStatusMessage())
            if (roles.isNotEmpty()) {
                roles.firstOrNull { it.roleId == "BORROWER" } ?: roles.first()
            } else {
                null
            }
        }
        appSessionProvider.setSummary(role)
        return appSessionProvider.getSummary()
            ?: throw DslException("ROLE_NOT_FOUND", "", null)
    }
}
