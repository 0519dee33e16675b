package android.app

import javax.inject.Inject

class ChangePasswordUseCase @Inject constructor(
    scheduler : FlowFactory,
    val repository : RemoteApiHolder
) : UseCase<ChangePasswordParam, ChangePasswordObservable>(scheduler) {
    /**
     * Both passwords go into one request unchecked. The result is the API call itself.
     */
    override fun execute(params: ChangePasswordParam): ChangePasswordObservable {
        return repository.rmsApi.changePassword(ChangePasswordRequest(params.oldPassword,params.newPassword))
    }

}
