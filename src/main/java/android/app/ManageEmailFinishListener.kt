/*
 * Alert dialog action callback that finishes the ManageEmailActivity when run.
 */
package android.app

import com.valdenia.dsl.presentation.manageemail.ManageEmailActivity

class ManageEmailFinishListener(private val activity: ManageEmailActivity): AlertDialogComponent.ActionCallback {
    override fun run() {
        activity.finish()
    }
}
