package android.app

import com.valdenia.dsl.data.remote.DslAuthAPI
import javax.inject.Inject
import io.reactivex.Single

/** Checks an entered OTP; answers the action token of the step it opens. */
class jd3 @Inject constructor(private val api: DslAuthAPI) : SingleCallUseCase<VerifyOtpRequestParam, OtpResponse>() {
    override fun c(params: VerifyOtpRequestParam): Single<OtpResponse> =
        api.verifyOtp(VerifyOtpRequest(params.otp, params.refId, params.verifyUserRefId)).map(ResultMapper3(UnusedPlaceholder()))
}
