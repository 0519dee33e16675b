package android.app

import com.valdenia.dsl.data.remote.DslAuthAPI
import javax.inject.Inject
import io.reactivex.Single

/** Has an OTP sent through the chosen channel; answers its reference and how long it holds. */
class id3 @Inject constructor(private val api: DslAuthAPI) : SingleCallUseCase<RequestOtpVerifyRequestParam, RequestOtpVerify>() {
    override fun c(params: RequestOtpVerifyRequestParam): Single<RequestOtpVerify> =
        api.requestOtpVerify(RequestOtpVerifyRequest(params.channel, params.objective, params.verifyUserRefID)).map {
            RequestOtpVerify(it.channel, it.channelInfo, it.objective, it.refId, it.validPeriod, it.verifyUserRefId)
        }
}
