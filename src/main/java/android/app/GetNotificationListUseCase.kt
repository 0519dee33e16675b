/*
 * Fetches one page of notifications: the SegmentRange's offset and size go straight to the push
 * client's API, and the reply is mapped to NotificationItem values.
 */
package android.app

import javax.inject.Inject

class GetNotificationListUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    internal val repository: MultiPartPushClient,
) : ObservableUseCase<SegmentRange, List<NotificationItem>>(threadDispatcher) {

    override fun execute(params: SegmentRange) = params.let { request ->
        val mapper = NotificationListMapper()
        repository.api.getNotificationList(request.offset, request.size)
            .map(NotificationListMapFunction(mapper))
    }
}
