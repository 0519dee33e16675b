/*
 * Sends an OTP verification request and maps the reply to RequestOtpVerifyInfo.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class RequestOtpVerifyUseCase @Inject constructor(
    threadDispatcher: FlowFactory,
    private val repository: AuthApiHolder2
) : ObservableUseCase<RequestOtpVerifyInfo, RequestOtpVerifyRequestParam>(threadDispatcher) {
    override fun execute(param: RequestOtpVerifyRequestParam): Single<RequestOtpVerifyInfo> {
        val mapper = RequestOtpVerifyMapper()
        // The request copies channel, objective and verifyUserRefID from the param, and the
        // response mapper receives both the repository and a RequestOtpVerifyMapper built for this
        // call.
        return repository.api.requestOtpVerify( RequestOtpVerifyRequest(
            channel = param.channel,
            objective = param.objective,
            verifyUserRefID = param.verifyUserRefID
        )).map(RequestOtpVerifyResponseMapper(repository, mapper))
    }
}
