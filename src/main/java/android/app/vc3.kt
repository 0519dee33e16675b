package android.app

import com.valdenia.dsl.data.remote.DslAuthAPI
import javax.inject.Inject
import io.reactivex.Single

/** Logs a returning user in with their citizen ID and PIN; answers the tokens. */
class vc3 @Inject constructor(private val api: DslAuthAPI) : SingleCallUseCase<LoginParams, AuthToken>() {
    override fun c(params: LoginParams): Single<AuthToken> =
        api.loginPin(LoginPinRequest(params.username, params.pin)).map { LoginRequestMapper().mapLogin(it) }
}
