package android.app

import io.reactivex.functions.Function

/** Turns the server's log-in answer into the app's tokens (LoginRequestMapper.mapLogin). */
class LoginDomainFunction(private val mapper: LoginRequestMapper) : Function<LoginResponse, Any> {
    override fun apply(response: LoginResponse): Any = mapper.mapLogin(response)
}
