package android.app

import com.valdenia.dsl.presentation.accounthistory.viewmodel.AccountHistoryViewModel

class AccountHistoryRefreshAction(val model: AccountHistoryViewModel) :
    BaseViewModel3.Refresh<StatementHistoryItem>() {
    override fun onRefresh() {
        // Refresh does nothing but set shouldLoadMore to true.
        model.shouldLoadMore.setValue(true)
    }

}
