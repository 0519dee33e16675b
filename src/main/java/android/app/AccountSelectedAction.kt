/*
 * Applies a picked account: clears the fragment's isRequesting flag, passes the account to
 * setUserAccountUseCase, then publishes it through latestAccountLiveData.
 */
package android.app

import com.valdenia.dsl.presentation.dashboard.BorrowerDashboardFragment

class AccountSelectedAction(
    private val fragment: BorrowerDashboardFragment,
) : (AccountInfo) -> Unit {

    override fun invoke(input: AccountInfo) {
        fragment.isRequesting = false

        fragment.viewModel.setUserAccountUseCase.execute(input)
        fragment.viewModel.latestAccountLiveData.value = input
    }
}
