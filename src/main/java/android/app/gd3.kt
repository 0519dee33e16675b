package android.app

import com.valdenia.dsl.data.remote.DslPushAPI
import javax.inject.Inject
import io.reactivex.Single

/**
 * Subscribes the device's messaging token to push notifications; the token is stored first, as
 * SubscribeUseCase does, whether or not the subscription succeeds.
 */
class gd3 @Inject constructor(
    private val api: DslPushAPI,
    private val store: SessionStore
) : SingleCallUseCase<FetchParams, Boolean>() {
    override fun c(params: FetchParams): Single<Boolean> = Single.defer {
        store.setToken(params.token)
        api.subscribe(SubscribeRequest(fcmToken = params.token)).toSingleDefault(true)
    }
}
