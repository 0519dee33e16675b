/*
 * Returns the session's selected member account, throwing DslException with code
 * USER_ACCOUNT_NOT_FOUND when the session provider has none selected.
 */
package android.app

import com.valdenia.dsl.core.exception.DslException
import javax.inject.Inject

class GetUserAccountUseCase @Inject constructor(val appSessionProvider: AppSessionProvider) :
    ListUseCase<Unit, AccountInfo>() {

    override fun execute(params: Unit): AccountInfo {
        return appSessionProvider.getSelectedMember()
            ?: throw DslException("USER_ACCOUNT_NOT_FOUND", "", null)
    }
}
