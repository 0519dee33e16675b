package android.app

import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep1Fragment

class LoanDisbursementStep1Callback3(private val fragment: LoanDisbursementOverStep1Fragment) :
    Action2 {
    override fun run() {
        // Only resets dialogShown to false; nothing else happens here.
        fragment.dialogShown = false
    }
}
