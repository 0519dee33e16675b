package android.app

import javax.inject.Inject
import io.reactivex.Single

/** Logs in with the citizen ID and password: LoginUseCase2's call, run as the view models run theirs. */
class wc3 @Inject constructor(private val login: LoginUseCase2) : SingleCallUseCase<LoginCredentials, Any>() {
    override fun c(params: LoginCredentials): Single<Any> = login.buildUseCase(params)
}
