/*
 * When invoked, has the parent loan form show the non-citizen person selection for the stored user
 * info.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslUserInfo
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

class UserInfoLoadAction(
    private val fragment: LoanSubmitParentFragment,
    private val info: DslUserInfo
) : () -> Unit {
    override fun invoke() {
        fragment.showNoneCitizenPersonSelection(info)
    }
}
