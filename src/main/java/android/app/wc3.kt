package android.app

import javax.inject.Inject

/** Logs in with the citizen ID and password: LoginUseCase2's call, run as the view models run theirs. */
class wc3 @Inject constructor(private val login: LoginUseCase2) : SingleCallUseCase<LoginCredentials, Any>() {
    override fun c(params: LoginCredentials): RxSingle<Any> = login.buildUseCase(params)
}
