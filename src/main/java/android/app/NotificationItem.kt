package android.app

/**
 * One notification of the inbox as the screens show it (the push message's fields). It stands
 * under this name because the framework's own android.app.Notification wins at run time.
 * read is the only mutable field, so it can be marked read in place.
 */
data class NotificationItem(
    val notificationId: Int,
    var read: Boolean,
    val title: String,
    val body: String,
    val bodyHtml: String,
    val date: String,
    val action: String?,
    val data: DisbursementInfo2?
)
