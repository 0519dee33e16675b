/*
 * Maps a NotificationResponse into a NotificationItem, copying fields one to one.
 */
package android.app

class SuspendInfoMapper {
    fun toDomain(info: NotificationResponse): NotificationItem {
        // bodyHTML falls back to body when null. A null data yields a null DisbursementInfo2;
        // otherwise its seven fields are copied.
        return NotificationItem(info.messageId, info.isRead, info.title, info.body, info.bodyHTML
                ?: info.body, info.date, info.action, info.data?.let {
            DisbursementInfo2(it.label, it.link, it.personTypeCode, it.contractId, it.contractStatusCode, it.disbursementId,
                    it.disbursementStatusCode)
        })
    }
}
