/*
 * Cancels address editing on click by resetting both check controls, letting
 * EditCurrentAddressInfoFragment.updateNextButton recompute the next button from that state, and
 * hiding a view inside the edit-info layout.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.presentation.edituserinfo.EditCurrentAddressInfoFragment

class CancelEditAddressClickListener(
    private val binding: EditAddressBinding,
    private val fragment: EditCurrentAddressInfoFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        binding.sameAddress.setChecked(true)
        binding.d.setChecked(false)
        EditCurrentAddressInfoFragment.updateNextButton(fragment)
        binding.layoutEditInfo.a.toGone()
    }
}
