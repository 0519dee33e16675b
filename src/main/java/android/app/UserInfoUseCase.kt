/*
 * Returns the product selected in the session store as the user's info.
 */
package android.app

import com.valdenia.dsl.core.exception.DslException

import javax.inject.Inject

class UserInfoUseCase @Inject constructor(
    private val appSessionProvider: LoanApplicationStore
) : ListUseCase<Unit, UserInfo>() {

    /**
     * When no product is selected, this fails with the USER_INFO_NOT_FOUND code, an empty message
     * and no cause.
     */
    override fun execute(params: Unit): UserInfo {
        return appSessionProvider.getSelectedProduct()
            ?: throw DslException("USER_INFO_NOT_FOUND", "", null)
    }
}
