/*
 * Casts a CreateSuspensionInfoResponse and copies its request number, reason, status and
 * sub-reason into a CreateSuspensionInfo.
 */
package android.app

class NotificationUnreadMapper(
    val mapper: EmptyHolder3
) : Mapper<Any, Any> {

    override fun map(value: Any): Any {
        val input = value as CreateSuspensionInfoResponse
        return CreateSuspensionInfo(
            input.requestNo,
            input.requestReason,
            input.requestStatus,
            input.subReason
        )
    }
}
