package android.app

import android.widget.CompoundButton

/**
 * The education-fee check box of step 1: checked opens the amount for typing; unchecked empties
 * and locks it (its text watcher then recounts the total and the next button).
 */
class EducationCheckListener(
    private val education: EducationBinding,
    private val host: DisbursementBaseFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        education.inputDisburseAmount.setInputEnabled(isChecked)
        if (!isChecked) education.inputDisburseAmount.editText.setText("")
        host.updateButtonState()
    }
}
