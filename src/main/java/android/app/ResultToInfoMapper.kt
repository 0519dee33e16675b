/*
 * Stateless singleton turning an unread response into a badge with that count.
 */
package android.app

object ResultToInfoMapper : Mapper<NotificationUnreadResponse, UnreadBadge> {
    override fun apply(from: NotificationUnreadResponse): UnreadBadge = UnreadBadge(from.unread)
}
