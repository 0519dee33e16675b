/*
 * When invoked, has the loan-submit parent fragment show education selection for the user info
 * captured at construction.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslUserInfo
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

import kotlin.jvm.internal.Lambda

class UserInfoSubmitAction(
    private val fragment: LoanSubmitParentFragment,
    private val userInfo: DslUserInfo
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.showEducationSelection(userInfo)
    }
}
