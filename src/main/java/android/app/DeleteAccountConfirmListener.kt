/*
 * When the delete-account alert is confirmed, this builds a DeleteUserParam and runs the delete
 * use case, reporting to a DeleteAccountCallback on the same view model.
 */
package android.app

import com.valdenia.dsl.presentation.deleteaccount.DeleteAccountTermConditionFragment

class DeleteAccountConfirmListener(private val fragment: DeleteAccountTermConditionFragment) :
    AlertDialogComponent.ActionCallback {
    override fun run() {
        with(fragment.viewModel) {
            val param = DeleteUserParam(
                actionToken = errorMessage.value?.orEmpty().orEmpty(),
                citizenId = fragment.a1().citizenID,
            )
            deleteAccountUseCase(param, DeleteAccountCallback(this))
        }
    }
}
