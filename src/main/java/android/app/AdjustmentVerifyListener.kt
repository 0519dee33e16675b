/*
 * When run, opens a VerifyDialog tagged "verify_dialog" under the fragment's child fragment
 * manager, with an AdjustmentDetailActionHandler for that fragment as listener.
 */
package android.app

import com.valdenia.dsl.presentation.adjustment.AdjustmentDetailFragment

class AdjustmentVerifyListener(private val fragment: AdjustmentDetailFragment) : AlertDialogComponent.ActionCallback {
    override fun run() {
        val dialog = VerifyDialog()
        dialog.listener = AdjustmentDetailActionHandler(fragment)
        dialog.show(fragment.childFragmentManager, "verify_dialog")
    }

}
