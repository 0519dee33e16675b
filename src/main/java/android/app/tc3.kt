package android.app

import com.valdenia.dsl.data.remote.DslLocationAPI
import javax.inject.Inject
import io.reactivex.Single

/** Asks the server whether the app may be used where the device is. */
class tc3 @Inject constructor(private val api: DslLocationAPI) : SingleCallUseCase<AllowLocationRequest, a33>() {
    override fun c(params: AllowLocationRequest): Single<a33> =
        api.checkAllowLocation(CheckAllowLocationRequest(params.latitude, params.longitude))
            .map { CheckAllowLocationResult(it.result) }
}
