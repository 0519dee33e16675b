package android.app

import com.valdenia.dsl.core.exception.DslException
import com.valdenia.dsl.data.remote.InternalDslAPI

import javax.inject.Inject

class LoginUseCase @Inject constructor(
  scheduler: FlowFactory,
  val repository: RemoteDataSource
) : ObservableUseCase<LoginParams, UnusedPlaceholder>(scheduler) {

  @Throws(DslException::class)
  override fun buildUseCase(params: LoginParams): zi5<UnusedPlaceholder> =
      if (params.username.isNotEmpty() && params.password.isNotEmpty()) {
        val mapper = LoginMapper()
        val api: InternalDslAPI = repository.api
        api.internalLogin(
            LoginRequest(
                params.username,
                params.password,
                params.product,
                params.taxId
            )
        ).e { mapper.toDomain(it) }
      } else {
        throw DslException("LOGIN_ERROR", "", null)
      }
}
