/*
 * Builds a Single that fetches one notification by params.token from the repository api and
 * converts the response with a fresh SuspendInfoMapper.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class GetNotificationUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: MultiPartPushClient
) : ObservableUseCase<FetchParams, NotificationItem>(threadDispatcher) {
    override fun buildUseCase2(params: FetchParams): Single<NotificationItem> {
        val mapper = SuspendInfoMapper()
        return repository.api
            .getNotificationById(params.token)
            .map { mapper.toDomain(it) }
    }
}
