package android.app

import io.reactivex.Completable
import javax.inject.Inject

class RemoveUserProfileUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: AddressRepository
) : BaseCompletableUseCase<DeleteUserParam>(threadDispatcher) {
    /**
     * Completes with no value, and only actionToken and citizenId from the params reach the API.
     */
    override fun buildUseCase3(params: DeleteUserParam): Completable = repository.api.removeUserProfile(
        params.actionToken,
        params.citizenId
    )

}
