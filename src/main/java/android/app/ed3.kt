package android.app

import com.valdenia.dsl.data.remote.DslPushAPI
import javax.inject.Inject
import io.reactivex.Single

/** The number of unread notifications, as NotificationUnreadUseCase reads it. */
class ed3 @Inject constructor(private val api: DslPushAPI) : SingleCallUseCase<None, UnreadBadge>() {
    override fun c(params: None): Single<UnreadBadge> =
        api.getNotificationUnread().map { ResultToInfoMapper.apply(it) }
}
