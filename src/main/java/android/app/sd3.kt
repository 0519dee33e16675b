package android.app

import com.valdenia.dsl.data.remote.DslAuthAPI
import javax.inject.Inject
import io.reactivex.Single

/** Sets the new PIN with the OTP's action token; true once the server has taken it. */
class sd3 @Inject constructor(private val api: DslAuthAPI) : SingleCallUseCase<v43, Boolean>() {
    override fun c(params: v43): Single<Boolean> =
        api.createPin(params.actionToken, CreatePinRequest(pin = params.pin)).toSingleDefault(true)
}
