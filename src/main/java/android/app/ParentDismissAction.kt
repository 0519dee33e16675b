package android.app

import com.valdenia.dsl.core.platform.widget.DslUserInfo
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

/**
 * A user-info card's choices were cleared (another nationality): the non-citizen person type chosen
 * before no longer holds, so it is cleared too.
 */
class ParentDismissAction(
    @Suppress("unused") private val fragment: LoanSubmitParentFragment,
    private val info: DslUserInfo
) : () -> Unit {
    override fun invoke() {
        info.selectedThai2 = null
        info.binding.B.setItem(info.selectedThai2)
    }
}
