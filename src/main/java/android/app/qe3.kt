package android.app

import com.valdenia.dsl.data.remote.DslAuthAPI
import javax.inject.Inject
import io.reactivex.Single

/** Downloads the server's public key from the given URL. */
class qe3 @Inject constructor(private val api: DslAuthAPI) : SingleCallUseCase<mw2, String>() {
    override fun c(params: mw2): Single<String> = api.signature(params.a)
}
