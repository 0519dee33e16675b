/*
 * Ignores the chosen ProvinceGroup and only has the fragment refresh its save button state.
 */
package android.app

import com.valdenia.dsl.presentation.edituserinfo.EditWorkInfoFragment

class WorkInfoChangeHandler(private val fragment: EditWorkInfoFragment) : (ProvinceGroup) -> Unit {
    override fun invoke(it: ProvinceGroup): Unit {
        fragment.updateSaveButtonState()
    }
}
