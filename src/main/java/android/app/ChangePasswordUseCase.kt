/*
 * Changes the user's password by sending the previous and new passwords in a ChangePasswordRequest
 * to the remote API's changePassword call.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Completable

class ChangePasswordUseCase @Inject constructor(
    scheduler : ThreadDispatcher,
    val repository : RemoteApiHolder
) : BaseCompletableUseCase(scheduler) {
    override fun execute(params: Any): Completable {
        // The cast throws ClassCastException if params is not a ChangePasswordParams.
        params as ChangePasswordParams
        return repository.apiRms.changePassword(ChangePasswordRequest(params.previousPassword,params.newPassword))
    }

}
