/*
 * Click listener that reloads the account history on the given fragment on every tap, whatever
 * view was tapped.
 */
package android.app

import android.view.View
import com.valdenia.dsl.presentation.accounthistory.AccountHistoryFragment

class AccountHistoryClickListener2(val fragment: AccountHistoryFragment) : View.OnClickListener {

    override fun onClick(it: View?) {
        fragment.loadAccountHistory()
    }
}
