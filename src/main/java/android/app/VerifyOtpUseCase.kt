/*
 * Sends an OTP with its reference id and verify-user reference id to the API and maps the reply
 * into single string data, using the dispatcher given to the base use case.
 */
package android.app

import javax.inject.Inject

class VerifyOtpUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: AuthApiHolder2
) : ObservableUseCase<VerifyOtpParam, AnySingleData<String>>(threadDispatcher) {

    override fun buildUseCase(params: VerifyOtpParam): Single<AnySingleData<String>> {
        val mapper = VerifyOtpMapper()
        // Each request field is copied by name from the params, and a new mapper converts each
        // reply.
        return repository.api.verifyOtp(
            VerifyOtpRequest(
                otp = params.otp,
                refID = params.refID,
                verifyUserRefID = params.verifyUserRefID
            )
        ).map {
            mapper.toVerifyOtp(it)
        }
    }
}
