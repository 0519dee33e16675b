/*
 * A use case that ignores its params, calls the repository API for the internal feed, and maps the
 * response to an InternalFeed through a StatementListMapper that wraps an InternalFeedMapper.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class InternalFeedUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    val repository: InternalFeedRepository
) : ObservableUseCase<Any?, InternalFeed>(scheduler) {

    override fun buildUseCase(params: Any?): Single<InternalFeed> {
        val api = repository
        return api.api.internalFeed()
            .map(StatementListMapper(InternalFeedMapper())::map)
    }
}
