/*
 * Requests task-list counts for a role group and user from the API in repository, then maps the
 * reply into a Contract.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class InternalSearchCountUseCase
@Inject
constructor(
    scheduler: FlowFactory,
    @JvmField val repository: DslApiHolder
) : ObservableUseCase<Contract, InternalSearchCountParams>(scheduler) {
    // The token and language are passed as separate arguments, while roleGroup, userId and countBy
    // are packed into the request body. A MappingTransform built around a new ItemMapper converts
    // the result.
    override fun buildObservable(params: InternalSearchCountParams): Single<Contract> {
        val mapper = ItemMapper()
        return repository.api
            .internalSearchCountTaskList(
                params.token, params.language,
                InternalSearchCountTaskListRequest(params.roleGroup, params.userId, params.countBy)
            )
            .map(MappingTransform(mapper))
    }
}
