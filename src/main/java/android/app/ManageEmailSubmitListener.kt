package android.app

import com.valdenia.dsl.presentation.manageemail.ManageEmailFragment

class ManageEmailSubmitListener(private val fragment: ManageEmailFragment) : AlertDialogComponent.Action2 {
    override fun run() {
        val citizenId = fragment.userParam.citizenId
        // Each item is sent with its checked state as "Y" or "N"
        val flags = ArrayList<ManageEmailFlag>()
        // Every item in the current list is sent, including unchanged ones.
        for (item in fragment.observerHelper.listDiffer.currentList) {
            flags.add(ManageEmailFlag(item.id, if (item.isChecked) "Y" else "N"))
        }
        // Platform is always sent as "ANDROID"; flags keep the list's order.
        val param = ManageEmailParam(citizenId, ManageEmailRequest("ANDROID", flags))
        fragment.viewModel.apply {
            manageEmailUseCase.execute(param, ManageEmailObserver2(this))
        }
    }
}
