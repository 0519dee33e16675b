package android.app

import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep1Fragment

class LoanDisbursementStep1Callback3(private val fragment: LoanDisbursementOverStep1Fragment) :
    ActionCallback {
    override fun run() {
        // Only resets isDialogShown to false; nothing else happens here.
        fragment.isDialogShown = false
    }
}
