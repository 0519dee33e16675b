package android.app

import com.valdenia.dsl.data.remote.DslAuthAPI
import javax.inject.Inject

/** Logs a returning user in with their citizen ID and PIN; answers the tokens. */
class vc3 @Inject constructor(private val api: DslAuthAPI) : SingleCallUseCase<LoginParams, AuthToken>() {
    override fun c(params: LoginParams): RxSingle<AuthToken> =
        api.loginPin(LoginPinRequest(params.username, params.pin)).map { LoginRequestMapper().mapLogin(it) }
}
