/*
 * Pages notification items through GetNotificationListUseCase with integer keys that act as
 * offsets into the shared requestParam. loadInitial runs the use case with requestParam as passed
 * in, and each loadAfter first writes its key into requestParam.offset. Both loads post LOADING,
 * LOADED or error to networkState, and only the initial load also posts to loading. Paging runs
 * forward only, because loadBefore does nothing. On error the callback is never called, so that
 * page adds no items.
 */
package android.app

import androidx.paging.PageKeyedDataSource

class LoanHistoryDataSource(
    private val requestParam: SegmentRange,
    private val useCase: GetNotificationListUseCase
) : PageKeyedDataSource<Int, NotificationItem>() {
    val loading = wg<Boolean>()
    val networkState = wg<NetworkState>()
    /**
     * Read once at construction. A later change to requestParam.size does not change how far keys
     * step.
     */
    private val firstPage = requestParam.size

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, NotificationItem>) {
        // Mutates the shared request object, so the execute call below reads this key as its
        // offset.
        requestParam.offset = params.key
        val observer = object : BaseObserver<List<NotificationItem>>() {
            override fun onNext(result: List<NotificationItem>) {
                networkState.postValue(NetworkState.LOADED)
                // The next key steps by the page size. For example, key 21 with size 20 gives 41.
                callback.onResult(result, (params.key + firstPage))
            }

            override fun onError(error: Throwable) {
                networkState.postValue(NetworkState.error(error))
            }

            override fun onStart() {
                networkState.postValue(NetworkState.LOADING)
            }
        }
        useCase.execute(requestParam, observer)
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, NotificationItem>
    ) {
        val observer = object : BaseObserver<List<NotificationItem>>() {
            override fun onNext(result: List<NotificationItem>) {
                loading.postValue(false)
                networkState.postValue(NetworkState.LOADED)
                // The first page sits at position 0, and the total count is set to its own size.
                // Previous key 0 goes nowhere, since loadBefore is a no-op. The next key is size +
                // 1, so size 20 gives 21.
                callback.onResult(result, 0, result.size, 0, firstPage + 1)
            }

            override fun onError(error: Throwable) {
                loading.postValue(false)
                networkState.postValue(NetworkState.error(error))
            }

            override fun onStart() {
                networkState.postValue(NetworkState.LOADING)
                loading.postValue(true)
            }
        }
        useCase.execute(requestParam, observer)
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, NotificationItem>
    ) {
        // no-op
    }
}
