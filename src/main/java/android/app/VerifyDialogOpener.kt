/*
 * When run, shows a VerifyDialog on the fragment's parent manager under the tag "verify_dialog".
 * Its listener is set beforehand to a handler bound to that fragment.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursementdetail.LoanDisbursementDetailFragment

class VerifyDialogOpener(
    private val fragment: LoanDisbursementDetailFragment,
) : AlertDialogComponent.ActionCallback {

    override fun run() {
        VerifyDialog().apply {
            listener = DisbursementDetailActionHandler(fragment)
        }.show(fragment.parentFragmentManager, "verify_dialog")
    }
}
