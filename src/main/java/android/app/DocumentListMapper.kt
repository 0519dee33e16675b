/*
 * Converts each notification response through the wrapped SuspendInfoMapper, keeping list order
 * and length.
 */
package android.app

class DocumentListMapper(private val mapper: SuspendInfoMapper) :
    Mapper<List<NotificationResponse>, List<NotificationInfo>> {
    override fun map(dateList: List<NotificationResponse>): List<NotificationInfo> =
        dateList.map { mapper.map(it) }
}
