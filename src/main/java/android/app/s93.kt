package android.app

import com.valdenia.dsl.data.remote.DslAuthAPI
import javax.inject.Inject

/** Downloads the signed maintenance notice from the given URL. */
class s93 @Inject constructor(private val api: DslAuthAPI) : SingleCallUseCase<mw2, String>() {
    override fun c(params: mw2): RxSingle<String> = api.signature(params.a)
}
