package android.app

import androidx.lifecycle.LiveData
import androidx.paging.DataSource

/**
 * Holds one AccountStatementDataSource and exposes its loading, network-state and statement-id
 * streams.
 */
class PagedSourceFactory(private val requestParam: LoanAccountFilterRequest,
                         private val useCase: AccountStatementHistoryUseCase) : DataSource.Factory<Int, StatementHistoryItem>() {

    var pagedSource = AccountStatementDataSource(requestParam, useCase)
    val loadingLiveData: LiveData<Boolean> = pagedSource.isLoading
    val resultLiveData: LiveData<NetworkState> = pagedSource.networkState
    val keywordsLiveData: LiveData<List<String>> = pagedSource.statementIds

    /**
     * Returns the current instance, building a new one once the previous has been invalidated.
     * The LiveData above read from the instance built at construction.
     */
    override fun create(): DataSource<Int, StatementHistoryItem> {
        if (pagedSource.isInvalid) pagedSource = AccountStatementDataSource(requestParam, useCase)
        return pagedSource
    }
}
