/*
 * Builds a Completable that removes a user profile through repository.apiRms, passing the action
 * token and citizen id from DeleteUserParam.
 */
package android.app

import io.reactivex.Completable
import javax.inject.Inject

class RemoveUserProfileUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: RemoteApiHolder
) : CompletableParamUseCase<DeleteUserParam>(threadDispatcher) {
    override fun run(params: DeleteUserParam): Completable = repository.apiRms.removeUserProfile(
        params.actionToken,
        params.citizenId
    )

}
