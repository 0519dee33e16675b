/*
 * Switches the account history screen between a retry panel and its header according to each
 * state's load state.
 */
package android.app

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.accounthistory.AccountHistoryFragment

class AccountHistoryStateObserver(private val fragment: AccountHistoryFragment) : DataObserver<AccountHistoryState> {

    override fun onChanged(value: AccountHistoryState) {
        // Only FAILED shows retry; every other load state, loading included, hides retry and shows
        // the header.
        when (value.loadState) {
            LoadState.FAILED -> {
                fragment.binding.retry.root.toVisible()
                fragment.binding.containerHeader.toGone()
            }
            else -> {
                fragment.binding.retry.root.toGone()
                fragment.binding.containerHeader.toVisible()
            }
        }

    }

}
