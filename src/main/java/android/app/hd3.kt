package android.app

import com.valdenia.dsl.data.remote.DslPushAPI
import javax.inject.Inject
import io.reactivex.Single

/** Takes the device's messaging token off push notifications (the stored token is sent). */
class hd3 @Inject constructor(
    private val api: DslPushAPI,
    private val store: SessionStore
) : SingleCallUseCase<Unit, Boolean>() {
    override fun c(params: Unit): Single<Boolean> =
        Single.defer { api.unsubscribe(SubscribeRequest(fcmToken = store.getEmail())).toSingleDefault(true) }
}
