/*
 * No-argument callback that, when run, opens the fragment's education selection for the
 * DslUserInfo captured at construction.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslUserInfo
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

class LoanSubmitUserInfoLambda(
    private val loanSubmitFragment: LoanSubmitParentFragment,
    private val userInfo: DslUserInfo
) : Function0<Unit> {

    override fun invoke() {
        loanSubmitFragment.showEducationSelection(userInfo)
    }
}
