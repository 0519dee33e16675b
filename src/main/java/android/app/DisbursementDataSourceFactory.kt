package android.app

import androidx.lifecycle.LiveData
import androidx.paging.DataSource

/**
 * Makes the paged disbursement search ([RequestPagingDataSource]) and exposes its first-load
 * indicator ([refreshState]) and each page's load state ([networkState]).
 */
class DisbursementDataSourceFactory(
    requestParam: SearchDisbursementParam,
    useCase: SearchDisbursementUseCase
) : DataSource.Factory<Int, DisbursementItem>() {

    val dataSource = RequestPagingDataSource(requestParam, useCase)
    val refreshState: LiveData<Boolean> = dataSource.isLoading
    val networkState: LiveData<NetworkState> = dataSource.networkState

    override fun create(): DataSource<Int, DisbursementItem> = dataSource
}
