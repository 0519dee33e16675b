package android.app

import com.valdenia.dsl.data.remote.DslAuthAPI
import javax.inject.Inject
import io.reactivex.Single

/** Downloads the signed maintenance notice from the given URL. */
class s93 @Inject constructor(private val api: DslAuthAPI) : SingleCallUseCase<mw2, String>() {
    override fun c(params: mw2): Single<String> = api.signature(params.a)
}
