/*
 * Ignores the received string and re-checks the fragment's next button through updateNextButton
 * each time it is called.
 */
package android.app

import com.valdenia.dsl.presentation.edituserinfo.EditCurrentAddressInfoFragment

internal class EditAddressRefreshAction(
    private val fragment: EditCurrentAddressInfoFragment
) : (String) -> Unit {
    override fun invoke(p1: String) {
        EditCurrentAddressInfoFragment.updateNextButton(fragment)
    }
}
