/*
 * Defers a call to showNationalitySelection with the captured user info until invoked, so it can
 * serve as a no-argument callback.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslUserInfo
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

class LoanSubmitInfoLambda(
    private val fragment: LoanSubmitParentFragment, private val info: DslUserInfo
) : () -> Unit {
    override fun invoke() {
        fragment.showNationalitySelection(info)
    }
}
