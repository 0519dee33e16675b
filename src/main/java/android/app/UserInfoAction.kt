/*
 * Opens the fragment's title selection for the DslUserInfo captured at construction, each time it
 * is invoked.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslUserInfo
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

class UserInfoAction(
    private val fragment: LoanSubmitParentFragment,
    private val info: DslUserInfo
) : () -> Unit {
    override fun invoke() {
        fragment.showTitleSelection(info)
    }
}
