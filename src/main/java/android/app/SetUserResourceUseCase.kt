package android.app

import javax.inject.Inject

/**
 * Keeps the signed-in user's profile and accounts in the session with the selected account
 * (SelectAccountUseCase), with the role the home screen opens with (BorrowerRoleSelector: BORROWER
 * if the user has it, else the first role of the token).
 */
class SetUserResourceUseCase @Inject constructor(
    private val selectAccount: SelectAccountUseCase,
    private val roleSelector: BorrowerRoleSelector
) {
    fun save(userResource: UserResource) {
        selectAccount.execute(userResource)
        roleSelector.execute(Unit)
    }
}
