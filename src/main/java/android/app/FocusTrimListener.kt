package android.app

import android.view.View

import com.valdenia.dsl.core.extension.toText

/**
 * trim ข้อความเมื่อเสีย focus เพื่อตัด spaces ที่หัว/ท้ายออก
 */
class FocusTrimListener(val binding: BindingHolder) :
    View.OnFocusChangeListener {

    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean
    )
    {
        // Trims only when focus is lost, so spaces typed meanwhile stay until then.
        if (!hasFocus)
        {
            binding.inputField.editText().setText(binding.inputField.editText().toText().trim())
        }
    }
}
