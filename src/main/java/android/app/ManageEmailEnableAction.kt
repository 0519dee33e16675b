/*
 * Compares the edited email list with the current list, then sends the result to the view model's
 * submitState and the submit button.
 */
package android.app

import com.valdenia.dsl.presentation.manageemail.ManageEmailFragment

class ManageEmailEnableAction(
    private val fragment: ManageEmailFragment,
    private val emailList: List<EmailItemState>,
) : Function0<Unit> {
    override fun invoke() {
        // Submit is enabled only when emailList differs from observerHelper.currentList by equals.
        fragment.submitEnabled = emailList != fragment.observerHelper.currentList
        // The comparison is repeated here rather than reusing submitEnabled.
        fragment.viewModel.submitState.k(emailList != fragment.observerHelper.currentList)
        fragment.binding.btnSubmit.isEnabled = fragment.submitEnabled
    }
}
