package android.app

/** Maps a notification from the server to the screens' model; a missing HTML body falls back to the plain one. */
class NotificationListMapper {
    fun toDomain(response: NotificationResponse) = NotificationItem(
        notificationId = response.messageId,
        read = response.isRead,
        title = response.title,
        body = response.body,
        bodyHtml = response.bodyHTML ?: response.body,
        date = response.date,
        action = response.action,
        data = response.data?.let {
            DisbursementInfo2(
                it.label, it.link, it.personTypeCode, it.contractId, it.contractStatusCode,
                it.disbursementId, it.disbursementStatusCode
            )
        }
    )
}
