/*
 * Runs when the e-mail form is submitted and asks the user to confirm in a dialog whose title,
 * description and OK text come from string resources. Confirming hands off to
 * ManageEmailSubmitListener with the same fragment.
 */
package android.app

import com.valdenia.dsl.presentation.manageemail.ManageEmailFragment
import io.reactivex.functions.Consumer
import th.or.studentloan.app.R

/**
 * Shows a confirmation dialog when the e-mail form is submitted
 */
class ManageEmailSubmitAction(
    private val fragment: ManageEmailFragment
) : Consumer<Unit> {
    override fun accept(input: Unit) {
        val dialogTitle = fragment.getString(R.string.manage_email_submit_dialog_title)
        val dialogDescription = fragment.getString(R.string.manage_email_submit_dialog_description)
        AlertDialogComponent.Builder(fragment.requireContext()).apply {
            setTitle(dialogTitle)
            setDescription(dialogDescription)
            setOkButtonText(fragment.getString(R.string.delete_account_alert_dialog_btn_ok))
            // Cancel and OK each get their own action object, and only the OK action receives the
            // fragment.
            setCancelAction(ManageEmailDialogCancelAction())
            setOkAction(ManageEmailSubmitListener(fragment))
        }.build().show()
    }
}
