/*
 * Ignores the chosen region and only re-evaluates the work-info form's save button state.
 */
package android.app

import com.valdenia.dsl.presentation.edituserinfo.EditWorkInfoFragment

class WorkInfoChangedHandler(private val fragment: EditWorkInfoFragment) : (RegionItem) -> Unit {
    override fun invoke(region: RegionItem) {
        fragment.updateSaveButtonState()
    }
}
