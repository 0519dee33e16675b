/*
 * Defers showing the nationality selection for the captured user info on the parent fragment until
 * the action is invoked.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslUserInfo
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

class LoanSubmitUserInfoAction(private val fragment: LoanSubmitParentFragment, private val info: DslUserInfo) :
    () -> Unit {
    override fun invoke() {
        fragment.showNationalitySelection(info)
    }
}
