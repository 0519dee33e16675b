package android.app

import com.valdenia.dsl.data.remote.DslLocationAPI
import javax.inject.Inject
import io.reactivex.Single

/** Asks the server whether the location check is on. */
class uc3 @Inject constructor(private val api: DslLocationAPI) : SingleCallUseCase<gv2, c33>() {
    override fun c(params: gv2): Single<c33> = api.checkLocationEnable()
}
