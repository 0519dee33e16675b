/*
 * Wraps one API call that returns the debt-tracking task counts; role id and username go as
 * separate arguments, the rest in the body.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

/** The task counts of the debt-tracking menu for a role (searchCountTaskList). */
class ta3 @Inject constructor(private val repository: InternalDslRepository) :
    SingleCallUseCase<SearchCountParam, List<InternalSearchCountTaskListResponse>>() {
    /**
     * Passes the API's Single straight through, with no mapping of the list.
     */
    override fun c(params: SearchCountParam): Single<List<InternalSearchCountTaskListResponse>> =
        repository.api.internalSearchCountTaskList(
            params.roleId,
            params.username,
            InternalSearchCountTaskListRequest(params.roleGroup, params.userId, params.countBy)
        )
}
