package android.app

import io.reactivex.functions.Function

/** Maps a page of notifications from the server through [mapper], in order. */
class NotificationListMapFunction(private val mapper: NotificationListMapper) :
    Function<List<NotificationResponse>, List<NotificationItem>> {
    override fun apply(list: List<NotificationResponse>) = list.map { mapper.toDomain(it) }
}
