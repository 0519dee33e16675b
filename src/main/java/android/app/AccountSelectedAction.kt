package android.app

import com.valdenia.dsl.presentation.dashboard.BorrowerDashboardFragment

internal class AccountSelectedAction(
    private val fragment: BorrowerDashboardFragment,
) : (AccountInfo) -> Unit {

    override fun invoke(input: AccountInfo) {
        fragment.isRequesting = false

        fragment.viewModel.setUserAccountUseCase.invoke(input)
        // Stores the account through the use case first, then publishes it to
        // latestAccountLiveData observers.
        fragment.viewModel.latestAccountLiveData.value = input
    }
}
