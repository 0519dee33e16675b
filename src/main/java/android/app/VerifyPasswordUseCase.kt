/*
 * Sends the password and objective from the params to the repository API's verifyPassword, wrapped
 * in a VerifyPasswordRequest. VerifyPasswordMapper.toActionToken then maps the response to an
 * OtpResponse. No check is made on the inputs before the call.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class VerifyPasswordUseCase @Inject constructor(
        scheduler: ThreadDispatcher,
        val repository: RemoteApiHolder
) : ObservableUseCase<PasswordObjectiveRequest, OtpResponse>(scheduler) {

    override fun buildUseCase(params: PasswordObjectiveRequest): Single<OtpResponse> {
        val mapper = VerifyPasswordMapper()
        return repository.api.verifyPassword(
                VerifyPasswordRequest(
                        params.password,
                        params.objective
                )
        ).map { mapper.toActionToken(it) }
    }
}
