package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toEnable

/**
 * Clears the agreement checkbox and disables the continue button
 */
class AcceptTermsResetListener(
    private val binding: LoanSignContractStep2Binding
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Setting isChecked fires any checked-change listener when the state actually changes.
        binding.checkbox.isChecked = false

        binding.btnContinue.isEnabled = false
    }
}
