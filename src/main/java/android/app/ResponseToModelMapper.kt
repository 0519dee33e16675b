/*
 * Maps the unread-notification response to a badge holding its unread value.
 */
package android.app

object ResponseToModelMapper : Mapper<NotificationUnreadResponse, UnreadBadge> {
    override fun apply(input: NotificationUnreadResponse) =
        UnreadBadge(input.unread)
}
