package android.app

class LoanHistoryDataSource(
    private val requestParam: SegmentRange,
    private val useCase: GetNotificationListUseCase
) : si<Int, Notification>() {
    private val loading = wg<Boolean>()
    val networkState = wg<NetworkState>()
    /**
     * Read once from requestParam.size at construction, so later size changes don't alter the key
     * steps.
     */
    private val firstPage = requestParam.size

    override fun j(params: si.f<Int>, callback: si.a<Int, Notification>) {
        // requestParam is shared, so this offset persists into later calls.
        requestParam.offset = params.a
        val observer = object : ResultObserver<List<Notification>>() {
            override fun onNext(result: List<Notification>) {
                networkState.i(NetworkState.LOADED)
                // The next key is the requested key plus firstPage: key 20 with size 20 gives 40.
                callback.a(result, (params.a + firstPage))
            }

            override fun onError(error: Throwable) {
                networkState.i(NetworkState.error(error))
            }

            override fun onStart() {
                networkState.i(NetworkState.LOADING)
            }
        }
        useCase.execute(requestParam, observer)
    }

    override fun l(
        params: si.e<Int>,
        callback: si.c<Int, Notification>
    ) {
        val observer = object : ResultObserver<List<Notification>>() {
            override fun onNext(result: List<Notification>) {
                loading.i(false)
                networkState.i(NetworkState.LOADED)
                // The initial next key is firstPage + 1, for example 21 when size is 20.
                callback.a(result, 0, result.size, 0, firstPage + 1)
            }

            override fun onError(error: Throwable) {
                loading.i(false)
                networkState.i(NetworkState.error(error))
            }

            override fun onStart() {
                networkState.i(NetworkState.LOADING)
                loading.i(true)
            }
        }
        useCase.execute(requestParam, observer)
    }

    override fun k(
        params: si.f<Int>,
        callback: si.a<Int, Notification>
    ) {
        // no-op
    }
}
