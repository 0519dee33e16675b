package android.app

import com.valdenia.dsl.presentation.deleteaccount.DeleteAccountTermConditionFragment

class DeleteAccountConfirmListener(private val fragment: DeleteAccountTermConditionFragment) :
    AlertDialogComponent.Action2 {
    override fun run() {
        with(fragment.viewModel.value) {
            // A missing value becomes an empty token and does not stop the request; deleteReason
            // comes from shared data set earlier.
            val param = DeleteUserParam(
                token = errorMessage.value?.orEmpty().orEmpty(),
                deleteReason = fragment.sharedData().deleteReason,
            )
            deleteAccountUseCase.execute(param, DeleteAccountCallback(this))
        }
    }
}
