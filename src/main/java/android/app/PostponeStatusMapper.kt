/*
 * Casts a CreatePostponeResponse and copies its request number, reason, status, document due date
 * and reject reason code into a CreatePostponeInfo.
 */
package android.app

class PostponeStatusMapper(
    val mapper: EmptyHolder2
) : Mapper<Any, Any> {

    override fun map(value: Any): Any {
        val input = value as CreatePostponeResponse
        return CreatePostponeInfo(
            input.requestNo,
            input.requestReason,
            input.requestStatus,
            input.docSubmitDue,
            input.rejectReasonCode
        )
    }
}
