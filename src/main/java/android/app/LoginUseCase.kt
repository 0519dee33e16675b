/*
 * Builds the login call. Username and password must both be non-empty; if so, the four request
 * fields are copied into a new LoginRequest for internalLogin, and the response is mapped to an
 * AuthToken through LoginMapper.
 */
package android.app

import com.valdenia.dsl.core.exception.DslException
import com.valdenia.dsl.data.remote.InternalDslAPI

import javax.inject.Inject
import io.reactivex.Single

class LoginUseCase @Inject constructor(
  scheduler: ThreadDispatcher,
  val repository: RemoteDataSource
) : ObservableUseCase<LoginRequest, AuthToken>(scheduler) {

  @Throws(DslException::class)
  override fun buildUseCase(params: LoginRequest): Single<AuthToken> =
      if (params.username.isNotEmpty() && params.password.isNotEmpty()) {
        val mapper = LoginMapper(EmptyMarker2())
        val api: InternalDslAPI = repository.api
        api.internalLogin(
            LoginRequest(
                params.username,
                params.password,
                params.product,
                params.taxId
            )
        ).map { mapper.apply(it) }
      } else {
        // The exception is thrown while the Single is being built, not emitted through it, so
        // callers of buildUseCase must catch it.
        throw DslException("LOGIN_ERROR", "", null)
      }
}
