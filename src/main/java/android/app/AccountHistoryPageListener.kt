package android.app

import com.valdenia.dsl.presentation.accounthistory.AccountHistoryFragment

class AccountHistoryPageListener(private val fragment: AccountHistoryFragment) : Observer {

    override fun onChanged(value: Any?) {
        // The value must be a BaseViewModel3, or the cast throws ClassCastException.
        value as BaseViewModel3
        fragment.pageAdapter.submitList(value)
    }

}
