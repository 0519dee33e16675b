package android.app

class SuspendInfoMapper {
    fun map(info: NotificationResponse): Notification {
        // A null bodyHtml falls back to body; null data gives a null DisbursementInfo2.
        return Notification(info.messageId, info.isRead, info.title, info.body, info.bodyHtml
                ?: info.body, info.createdDate, info.action, info.data?.let {
            DisbursementInfo2(it.label, it.link, it.personTypeCode, it.contractId, it.contractStatusCode, it.disbursementId,
                    it.disbursementStatusCode)
        })
    }
}
