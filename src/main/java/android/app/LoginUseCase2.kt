/*
 * Checks login credentials and, if they pass, returns the API login call mapped through
 * LoginDomainFunction with a new LoginRequestMapper. Failed checks throw DslException directly
 * from buildUseCase2 rather than returning a failing Single.
 */
package android.app

import com.valdenia.dsl.core.exception.DslException
import javax.inject.Inject
import io.reactivex.Single

class LoginUseCase2 @Inject constructor(scheduler: ThreadDispatcher, private val repository: AuthRepository) : ObservableUseCase<LoginCredentials, Any>(scheduler) {
    override fun buildUseCase2(params: LoginCredentials): Single<Any> {
        if (params.user.isEmpty() || params.password.isEmpty()) {
            throw DslException("LOGIN_ERROR", "", null)
        }
        // the user id must be exactly 13 characters long
        if (params.user.length != 13) throw DslException("LOGIN_ERROR", "", null)

        // A non-empty cid must match the user exactly, or FORGOT_PIN_ERROR is thrown; an empty cid
        // skips this check.
        if (params.cid.isNotEmpty() && params.cid != params.user)
            throw DslException("FORGOT_PIN_ERROR", "", null)

        val mapper = LoginRequestMapper()
        return repository.api.login(LoginRequest2(params.user, params.password)).map(LoginDomainFunction(mapper))
    }
}
