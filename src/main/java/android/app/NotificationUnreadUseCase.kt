/*
 * Requests unread notification data from the push API and maps it with ResultToInfoMapper,
 * emitting the result as a Single of Any.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class NotificationUnreadUseCase @Inject constructor(
    threadDispatcher: FlowFactory,
    private val repository: MultiPartPushClient
) : ObservableUseCase<BaseParam, Any>(threadDispatcher) {

    override fun buildUseCase2(params: BaseParam): Single<Any> {
        return repository.pushApi
            .getNotificationUnread()
            .map(ResultToInfoMapper)
    }
}
