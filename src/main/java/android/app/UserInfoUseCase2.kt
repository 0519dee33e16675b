/*
 * Fetches user info, refreshed when isForceRefresh is set, together with the user list, and merges
 * the two with UserListCombiner once both Singles succeed; an error from either fails the result.
 */
package android.app

import javax.inject.Inject

class UserInfoUseCase2
@Inject
constructor(
    threadDispatcher: FlowFactory,
    private val repository: CitizenRepository
) : ObservableUseCase<FetchParams>(
    threadDispatcher
) {
    override fun buildUseCase(params: FetchParams) =
        Single.zip(
            repository.getUserInfo(params.isForceRefresh),
            repository.getUserList(),
            UserListCombiner
        )


}
