package android.app

import com.valdenia.dsl.presentation.accounthistory.AccountHistoryFragment
import androidx.paging.PagedList

class AccountHistoryPageListener(private val fragment: AccountHistoryFragment) : Observer {

    override fun onChanged(value: Any?) {
        // The value must be a PagedList, or the cast throws ClassCastException.
        value as PagedList<StatementHistoryItem>
        fragment.pageAdapter.submitList(value)
    }

}
