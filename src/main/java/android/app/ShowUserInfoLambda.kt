/*
 * Deferred action showing the parent fragment's non-citizen person selection for the captured user
 * info when invoked.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslUserInfo
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

class ShowUserInfoLambda(val fragment: LoanSubmitParentFragment, val userInfo: DslUserInfo) : () -> Unit {
    override fun invoke() {
        this.fragment.showNoneCitizenPersonSelection(this.userInfo)
    }
}
