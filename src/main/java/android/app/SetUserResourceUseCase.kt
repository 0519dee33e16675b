package android.app

import javax.inject.Inject

/**
 * Keeps the signed-in user's profile and accounts in the session, with the role the home screen
 * opens with (BorrowerRoleSelector: BORROWER if the user has it, else the first role of the token).
 */
class SetUserResourceUseCase @Inject constructor(
    private val session: LoanApplicationStore,
    private val roleSelector: BorrowerRoleSelector
) {
    fun save(userResource: UserResource) {
        session.setSelectedProduct(userResource.userInfo.info)
        session.setMembers(userResource.userAccounts)
        roleSelector.execute(Unit)
    }
}
