/*
 * Use case that wraps the mark list in a MarkAsReadRequest, sends it through the push client's
 * API, and maps the response with ResponseToModelMapper into an UnreadBadge.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class MaskAsReadNotificationUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: MultiPartPushClient
) : ObservableUseCase<MarkListHolder, UnreadBadge>(threadDispatcher) {
    override fun buildUseCase(params: MarkListHolder): Single<UnreadBadge> {
        return repository.api.maskAsReadNotification(MarkAsReadRequest(params.mark))
            .map(ResponseToModelMapper::apply)
    }

}
