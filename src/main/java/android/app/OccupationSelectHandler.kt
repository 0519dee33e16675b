package android.app

import com.valdenia.dsl.presentation.edituserinfo.EditWorkInfoFragment

/** The occupation pick: shows it, shows or hides the work sections for its code, checks Save again. */
class OccupationSelectHandler(private val fragment: EditWorkInfoFragment) : (MasterDataInfo) -> Unit {
    override fun invoke(item: MasterDataInfo) {
        fragment.selectedOccupation = item
        fragment.binding.tvOccupation.text = item.display
        fragment.applyOccupationVisibility(item.code, false)
        fragment.updateSaveButtonState()
    }
}
