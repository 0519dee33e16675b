/*
 * Logs in by sending the params' username and PIN to the auth API and mapping each response to a
 * domain login result.
 */
package android.app

import javax.inject.Inject

class LoginPinUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    val repository: AuthRepository
) : ObservableUseCase<LoginParams>(scheduler) {
    override fun buildUseCase(params: LoginParams): Observable<LoginResponse> {
        val mapper = LoginPinMapper()
        return repository.api.loginPin(LoginPinRequest(params.username, params.pin))
            .map { mapper.toDomain(it) }
    }
}
