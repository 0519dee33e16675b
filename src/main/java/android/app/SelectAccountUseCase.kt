/*
 * Saves the user's accounts and product into the session store and picks the selected member.
 */
package android.app

import javax.inject.Inject

class SelectAccountUseCase @Inject constructor(
    private val appSessionProvider: LoanApplicationStore
) : ListUseCase<UserResource, Unit>() {

    override fun execute(params: UserResource) {
        params.userAccounts.takeIf { it.isNotEmpty() }?.run {
            appSessionProvider.setMembers(this)
            // Prefers the first account with loan type F101, else the first account. An empty list
            // skips every member update.
            val selectedMember = find { it.loanType == "F101" } ?: first()
            appSessionProvider.setSelectedMember(selectedMember)
        }
        appSessionProvider.setSelectedProduct(params.userInfo.info)
    }
}
