/*
 * Use case whose execute stores the given UserInfo as the selected product in the loan application
 * store.
 */
package android.app

import javax.inject.Inject

class SessionUpdateUseCase @Inject constructor(
    val appSessionProvider: LoanApplicationStore
) : BaseUseCase<UserInfo, Unit>() {

    fun execute(params: UserInfo) {
        appSessionProvider.setSelectedProduct(params)
    }
}
