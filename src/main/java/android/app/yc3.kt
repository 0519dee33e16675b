package android.app

import com.valdenia.dsl.data.remote.DslAuthAPI
import javax.inject.Inject
import io.reactivex.Single

/** Logs the user out on the server with the session's access token and the stored refresh token. */
class yc3 @Inject constructor(
    private val api: DslAuthAPI,
    private val session: LoanApplicationStore,
    private val store: SessionStore
) : SingleCallUseCase<Unit, Boolean>() {
    override fun c(params: Unit): Single<Boolean> = Single.defer {
        api.logout(LogoutRequest(session.getStatusMessage() ?: "", store.getDeviceId()))
            .toSingleDefault(true)
    }
}
