/*
 * Trims leading and trailing whitespace from the etName text field when it loses focus, and leaves
 * the text alone while it is focused.
 */
package android.app

import android.view.View

import com.valdenia.dsl.core.extension.toText

/**
 * trim ข้อความเมื่อเสีย focus เพื่อตัด spaces ที่หัว/ท้ายออก
 */
class FocusTrimListener(val binding: LoanContractGuarantorFormBinding) :
    View.OnFocusChangeListener {

    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean
    )
    {
        if (!hasFocus)
        {
            binding.etName.editText.setText(binding.etName.editText.toText().trim())
        }
    }
}
