/*
 * Toggles the account history screen's empty-state view: a true argument shows it, false hides it,
 * and a non-Boolean argument fails the cast.
 */
package android.app

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.accounthistory.AccountHistoryFragment

class AccountHistoryObserver4(val fragment: AccountHistoryFragment) : xg<Any?> {
    override fun a(t: Any?) {
        if (t as Boolean) {
            fragment.binding.empty.root.toVisible()
        } else {
            fragment.binding.empty.root.toGone()
        }
    }
}
