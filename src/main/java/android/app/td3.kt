package android.app

import com.valdenia.dsl.data.remote.DslAuthAPI
import javax.inject.Inject
import io.reactivex.Single

/** Verifies the user's PIN for an objective; the answer is the action token the next step carries. */
class td3 @Inject constructor(private val api: DslAuthAPI) : SingleCallUseCase<w43, s33>() {
    override fun c(params: w43): Single<s33> =
        api.verifyPin(VerifyPinRequest(params.pin, params.objective)).map(ResultMapper3(UnusedPlaceholder()))
}
