/*
 * Alert action that opens a VerifyDialog, tagged "verify_dialog", on the fragment's parent
 * manager, with a SuspensionActionListener bound to the same fragment.
 */
package android.app

import com.valdenia.dsl.presentation.requestsuspension.SuspensionDetailFragment

class SuspensionVerifyListener(
    val fragment: SuspensionDetailFragment
) : AlertDialogComponent.ActionCallback {

    override fun run() {
        fragment.run {
            VerifyDialog().apply {
                listener = SuspensionActionListener(fragment)
            }.show(parentFragmentManager, "verify_dialog")
        }
    }
}
