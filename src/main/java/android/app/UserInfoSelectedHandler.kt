/*
 * Deferred action that opens the parent form's title selection for the user-info widget captured
 * at construction.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslUserInfo
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

class UserInfoSelectedHandler(private val fragment: LoanSubmitParentFragment, private val info: DslUserInfo) : () -> Unit {
    override fun invoke() {
        fragment.showTitleSelection(info)
    }
}
