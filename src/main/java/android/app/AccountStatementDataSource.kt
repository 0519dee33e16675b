/*
 * Supplies statement history to the Paging library one page at a time. loadInitial runs the use
 * case with the request as given. Each loadAfter writes its page key into the request's "offset"
 * filter before running the use case again, so the filters map is state that carries over between
 * loads. Both paths report progress through networkState. isLoading and statementIds are updated
 * only by the initial load, and backward loading does nothing.
 */
package android.app

import android.app.MutableLiveData
import androidx.paging.PageKeyedDataSource

class AccountStatementDataSource(
    private val requestParam: LoanAccountFilterRequest,
    private val useCase: AccountStatementHistoryUseCase
) : PageKeyedDataSource<Int, StatementHistoryItem>() {

    val isLoading = MutableLiveData<Boolean>()
    val networkState = MutableLiveData<NetworkState>()
    /**
     * Read once at construction from the "size" filter. It falls back to 10 when the filter is
     * absent, and a non-numeric value throws NumberFormatException here.
     */
    private val pageSize = requestParam.filters["size"]?.toInt() ?: 10
    val statementIds = MutableLiveData<List<String>>()

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, StatementHistoryItem>
    ) {
        useCase.execute(requestParam, object : BaseObserver<AccountStatementHistory>() {
            override fun onStart() {
                networkState.postValue(NetworkState.LOADING)
                isLoading.postValue(true)
            }

            override fun onError(error: Throwable) {
                isLoading.postValue(false)
                networkState.postValue(NetworkState.error(error))
            }

            override fun onNext(result: AccountStatementHistory) {
                isLoading.postValue(false)
                networkState.postValue(NetworkState.LOADED)
                statementIds.postValue(result.filterYear)
                // Hands over the first page at position 0, with result.total as the count and
                // pageSize + 1 as the next key; with size 20 the next key is 21.
                callback.onResult(result.history, 0, result.total, 0, pageSize + 1)
            }
        })
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, StatementHistoryItem>
    ) {
        requestParam.filters["offset"] = params.key.toString()
        useCase.execute(requestParam, object : BaseObserver<AccountStatementHistory>() {
            override fun onStart() {
                networkState.postValue(NetworkState.LOADING)
            }

            override fun onError(error: Throwable) {
                networkState.postValue(NetworkState.error(error))
            }

            override fun onNext(result: AccountStatementHistory) {
                networkState.postValue(NetworkState.LOADED)
                // Advances the key by pageSize: key 21 with size 20 sets offset "21" and yields
                // next key 41.
                callback.onResult(result.history, params.key + pageSize)
            }
        })
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, StatementHistoryItem>
    ) {
        // Paging only moves forward.
    }
}
