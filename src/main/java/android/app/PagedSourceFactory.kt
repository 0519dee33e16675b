package android.app

import androidx.lifecycle.LiveData
import androidx.paging.DataSource

/**
 * Holds one AccountStatementDataSource and exposes its loading, network-state and statement-id
 * streams.
 */
class PagedSourceFactory(requestParam: LoanAccountFilterRequest,
                         useCase: AccountStatementHistoryUseCase) : DataSource.Factory<Int, StatementHistoryItem>() {

    var pagedSource = AccountStatementDataSource(requestParam, useCase)
    val loadingLiveData: LiveData<Boolean> = pagedSource.isLoading
    val resultLiveData: LiveData<NetworkState> = pagedSource.networkState
    val keywordsLiveData: LiveData<List<String>> = pagedSource.statementIds

    /**
     * Returns the instance built at construction, the one the LiveData above read from.
     */
    override fun create(): DataSource<Int, StatementHistoryItem> = pagedSource
}
