package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toText

/** The first name's counterpart of SurnameFocusTrimListener: trims the name when it loses focus. */
internal class NameFocusTrimListener(
    private val binding: EditUserInfoBinding
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) binding.etName.setText(binding.etName.toText().trim())
    }
}
