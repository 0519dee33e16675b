package android.app

import javax.inject.Inject

class MaskAsReadNotificationUseCase @Inject constructor(
    threadDispatcher: FlowFactory,
    val repository: MultiPartPushClient
) : ObservableUseCase<MarkListHolder, DismissResultHolder>(threadDispatcher) {
    override fun buildUseCase(params: MarkListHolder): Single<DismissResultHolder> {
        // Sends every mark from params in one request and passes the result through
        // ResponseToModelMapper.instance.
        return repository.api.maskAsReadNotification(MarkAsReadRequest(params.marks))
            .e(ResponseToModelMapper.instance)
    }

}
