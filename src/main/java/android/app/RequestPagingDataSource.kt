/*
 * Page-keyed data source for disbursement search results, keyed by page number. The initial load
 * fetches with the request param as given. Later loads first overwrite that shared param's page
 * number with the key. Both loads report progress through the network state live data, but only
 * the initial load drives the loading flag. Loading backwards does nothing.
 */
package android.app

import androidx.paging.PageKeyedDataSource

class RequestPagingDataSource(
    val requestParam: SearchDisbursementParam,
    val useCase: SearchDisbursementUseCase
) : PageKeyedDataSource<Int, DisbursementItem>() {

    val networkState = MutableLiveData<NetworkState>()
    val isLoading = MutableLiveData<Boolean>()

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, DisbursementItem>
    ) {

        useCase.execute(requestParam, object : UseCaseObserver<SearchDisbursementResult>() {
            override fun onStart() {
                networkState.postValue(NetworkState.LOADING)
                isLoading.postValue(true)
            }

            override fun onNext(result: SearchDisbursementResult) {
                isLoading.postValue(false)
                networkState.postValue(NetworkState.LOADED)
                // Reports the first page at position 0 of totalCount items, with previous key 0
                // and next key 2, so the first loadAfter requests page 2.
                callback.onResult(result.items, 0, result.totalCount, 0, 2)
            }

            override fun onError(error: Throwable) {
                isLoading.postValue(false)
                // On failure the callback is not invoked; only the error state is posted.
                networkState.postValue(NetworkState.error(error))
            }
        })
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, DisbursementItem>
    ) {
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, DisbursementItem>) {

        // Mutates the shared param, so it keeps the last requested page; for example, key 2 sets
        // number 2 and passes 3 on as the next key.
        requestParam.searchDisbursement.pageable.number = params.key

        useCase.execute(requestParam, object : UseCaseObserver<SearchDisbursementResult>() {
            override fun onStart() {
                networkState.postValue(NetworkState.LOADING)
            }

            override fun onNext(result: SearchDisbursementResult) {
                networkState.postValue(NetworkState.LOADED)
                callback.onResult(result.items, params.key + 1)
            }

            override fun onError(error: Throwable) {
                networkState.postValue(NetworkState.error(error))
            }
        })

    }

}
