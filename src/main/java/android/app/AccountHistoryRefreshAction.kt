/*
 * When paging loads zero statement history items, this boundary callback sets the view model's
 * shouldLoadMore flag to true.
 */
package android.app

import androidx.paging.PagedList
import com.valdenia.dsl.presentation.accounthistory.viewmodel.AccountHistoryViewModel

class AccountHistoryRefreshAction(val model: AccountHistoryViewModel) :
    PagedList.BoundaryCallback<StatementHistoryItem>() {
    override fun onZeroItemsLoaded() {
        model.shouldLoadMore.setValue(true)
    }

}
