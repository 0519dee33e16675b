package android.app

import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep2Fragment

class LoanDisbursementStep2Observer(private val fragment: LoanDisbursementOverStep2Fragment) :
    xg<Boolean> {
    override fun a(isValid: Boolean?) {
        // The incoming value is ignored; validity is recomputed from overRequest.
        val enabled = fragment.overRequest.isValid()
        fragment.binding.submitButton.isEnabled = enabled
    }
}
