/*
 * When invoked, opens the fragment's nationality selection for the user info captured at
 * construction.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslUserInfo
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

class LoanSubmitInfoAction(
    private val fragment: LoanSubmitParentFragment,
    private val userInfo: DslUserInfo,
) : () -> Unit {

    override fun invoke() {
        fragment.showNationalitySelection(info = userInfo)
    }
}
