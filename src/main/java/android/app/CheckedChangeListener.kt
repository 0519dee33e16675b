/*
 * On each checkbox toggle, rebinds the host's disbursement and button state, then either validates
 * inputs or refreshes the sign UI.
 */
package android.app

import android.widget.CompoundButton

class CheckedChangeListener(private val host: DisbursementBaseFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(checkbox: CompoundButton?, isChecked: Boolean) {
        host.bindSignDisbursement(host.getDisbursement())
        host.updateButtonState()

        // Validation runs only when both boxes are unchecked; otherwise the sign UI refreshes
        // instead.
        if (!host.allowance.cbAllowance.isChecked && !host.education.cbEducationFee.isChecked) {
            host.validateInputs()
        } else {
            host.updateSignUi()
        }
    }
}
