/*
 * Ignores the chosen DistrictInfo and only refreshes the work-info fragment's save button state.
 */
package android.app

import com.valdenia.dsl.presentation.edituserinfo.EditWorkInfoFragment

class EditWorkInfoCallback(private val fragment: EditWorkInfoFragment) : (DistrictInfo) -> Unit {
    override fun invoke(it: DistrictInfo) {
        fragment.updateSaveButtonState()
    }
}
