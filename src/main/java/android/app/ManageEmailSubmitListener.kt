/*
 * When the dialog action runs, it reads every item in the fragment's current list into a
 * per-template flag. It then submits those flags with the citizen ID through the view model's
 * email use case.
 */
package android.app

import com.valdenia.dsl.presentation.manageemail.ManageEmailFragment

class ManageEmailSubmitListener(private val fragment: ManageEmailFragment) : AlertDialogComponent.ActionCallback {
    override fun run() {
        val citizenId = fragment.a1().citizenID
        // Each item is sent with its checked state as "Y" or "N"
        val flags = ArrayList<ManageEmailFlag>()
        for (item in fragment.observerHelper.currentList) {
            flags.add(ManageEmailFlag(item.templateId, if (item.enabled) "Y" else "N"))
        }
        // The flags are wrapped with the fixed "ANDROID" value, and that request is paired with
        // the citizen ID.
        val param = ManageEmailParam(citizenId, ManageEmailRequest("ANDROID", flags))
        fragment.viewModel.apply {
            manageEmailUseCase(param, ManageEmailObserver2(this))
        }
    }
}
