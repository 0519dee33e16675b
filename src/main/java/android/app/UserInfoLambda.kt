/*
 * Wraps one DslUserInfo as a no-argument action that opens the parent fragment's title selection
 * for it.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslUserInfo
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

class UserInfoLambda(
    private val fragment: LoanSubmitParentFragment,
    private val info: DslUserInfo
): () -> Unit {
    override fun invoke() {
        fragment.showTitleSelection(info)
    }
}
