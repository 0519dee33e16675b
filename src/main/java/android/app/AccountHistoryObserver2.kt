/*
 * Reacts to a Boolean refreshing flag: while refreshing, e.a is shown only if nothing has loaded
 * yet. When refreshing stops, h's refreshing state is cleared and e.a is swapped for b.
 */
package android.app

import android.view.View

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.accounthistory.AccountHistoryFragment

class AccountHistoryObserver2(
    val fragment: AccountHistoryFragment
) : Observer {

    override fun onStateChanged(t: Any?) {
        // A null or non-Boolean value makes this cast throw.
        val isRefreshing = t as Boolean
        if (isRefreshing) {
            fragment.binding.e.a.visibility =
                if (fragment.hasLoaded) View.GONE else View.VISIBLE
        } else {
            fragment.binding.h.isRefreshing = false
            // Resetting hasLoaded means the next refresh shows e.a again.
            fragment.hasLoaded = false
            fragment.binding.e.a.toGone()
            fragment.binding.b.toVisible()
        }
    }
}
