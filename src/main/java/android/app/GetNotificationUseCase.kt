package android.app

import io.reactivex.Observable
import javax.inject.Inject

class GetNotificationUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: SubscriptionRepository
) : UseCase<FetchParams, Any>(threadDispatcher) {
    override fun buildUseCase2(params: FetchParams): Observable<Any> {
        val mapper = SuspendInfoMapper()
        return repository.api
            .getNotificationById(params.param)
            .map { mapper.toDomain(it) }
    }
}
