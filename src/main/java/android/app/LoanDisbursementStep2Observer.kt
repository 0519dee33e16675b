package android.app

import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep2Fragment

class LoanDisbursementStep2Observer(private val fragment: LoanDisbursementOverStep2Fragment) :
    xg<Boolean> {
    override fun a(isValid: Boolean) {
        // Next follows the base's check that every topic has its files (submitEnabled).
        fragment.binding.buttonNext.isEnabled = isValid
    }
}
