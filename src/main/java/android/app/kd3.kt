/*
 * Builds one private SingleCallUseCase whose c() sends the citizen ID, e-mail and mobile number to
 * verifyUser and maps the reply; execute and a only forward to that use case.
 */
package android.app

import com.valdenia.dsl.data.remote.DslAuthAPI
import javax.inject.Inject
import io.reactivex.Single

/** Asks which channels (mobile, e-mail) can receive an OTP for the user. */
class kd3 @Inject constructor(private val api: DslAuthAPI) {
    private val call = object : SingleCallUseCase<VerifyUserRequestParam, VerifyUser>() {
        // Each returned channel keeps its channel, channelInfo and displayChannelInfo, and the
        // reply's verifyUserRefID is carried alongside.
        override fun c(params: VerifyUserRequestParam): Single<VerifyUser> =
            api.verifyUser(VerifyUserRequest(params.citizenID, params.email, params.mobileNo)).map { response ->
                VerifyUser(
                    response.verifyChannels.map { VerifyChannel(it.channel, it.channelInfo, it.displayChannelInfo) },
                    response.verifyUserRefID
                )
            }
    }

    val a: SingleCallUseCase.Disposables get() = call.a

    fun execute(param: VerifyUserRequestParam, callback: BaseObserver<VerifyUser>) = call.execute(param, callback)
}
