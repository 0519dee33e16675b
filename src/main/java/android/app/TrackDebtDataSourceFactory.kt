/*
 * Paging factory that builds one loan history source at construction and returns that same
 * instance from every create call.
 */
package android.app

import androidx.lifecycle.LiveData
import androidx.paging.DataSource

class TrackDebtDataSourceFactory(requestParam: SegmentRange, useCase: GetNotificationListUseCase) : DataSource.Factory<Int, NotificationItem>() {
    var dataSource: LoanHistoryDataSource = LoanHistoryDataSource(requestParam, useCase)

    /**
     * Both LiveData are captured at construction, so reassigning dataSource leaves them tied to
     * the first source.
     */
    val loading: LiveData<Boolean> = dataSource.loading

    val state: LiveData<AccountHistoryState> = dataSource.networkState

    override fun create(): DataSource<Int, NotificationItem> {
        return dataSource
    }
}
