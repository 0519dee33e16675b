package android.app

import com.valdenia.dsl.data.remote.DslSetAPI
import javax.inject.Inject
import io.reactivex.Single

/** Asks the server for the e-learning log-in: the signed data and the address to post it to. */
class pe3 @Inject constructor(private val api: DslSetAPI) : SingleCallUseCase<v63, u63>() {
    override fun c(params: v63): Single<u63> =
        api.setELearningLogin(SetELearningRequest(params.citizenID, params.email))
            .map { ELearningSetRecord(it.data, it.message, it.location, it.signature) }
}
