package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.presentation.edituserinfo.EditCurrentAddressInfoFragment

/** The "same as the house register" option: checks it, hides the address form, then Next is on. */
class kq3(
    private val binding: dj2,
    private val fragment: EditCurrentAddressInfoFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.e.setChecked(true)
        binding.d.setChecked(false)
        binding.c.a.toGone()
        EditCurrentAddressInfoFragment.updateNextButton(fragment)
    }
}
