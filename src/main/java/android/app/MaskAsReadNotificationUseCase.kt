package android.app

import javax.inject.Inject

class MaskAsReadNotificationUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: MultiPartPushClient
) : ObservableUseCase<MarkListHolder, UnreadBadge>(threadDispatcher) {
    override fun buildUseCase(params: MarkListHolder): RxSingle<UnreadBadge> {
        // Sends every mark from params in one request and passes the result through
        // ResponseToModelMapper.instance.
        return repository.api.maskAsReadNotification(MarkAsReadRequest(params.mark))
            .map(ResponseToModelMapper::apply)
    }

}
