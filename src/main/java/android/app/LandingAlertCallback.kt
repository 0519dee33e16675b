package android.app

import com.valdenia.dsl.presentation.loansubmit.LoanSubmitLandingFragment

/** The landing's error alert's button: the check failed, so the loan screens close. */
class LandingAlertCallback(private val fragment: LoanSubmitLandingFragment) : (String) -> Unit {
    override fun invoke(code: String) {
        fragment.activity?.finish()
    }
}
