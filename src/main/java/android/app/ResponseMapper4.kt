package android.app

/**
 * Renames response fields: requestNo becomes postponeId and requestReason becomes reqReason.
 */
class ResponseMapper4(private val mapper: EmptyPlaceholder) : Mapper<UpdatePostponeResponse, UpdatePostponeInfo> {
    override fun apply(input: UpdatePostponeResponse): UpdatePostponeInfo {
        return UpdatePostponeInfo(
            postponeId = input.requestNo,
            reqReason = input.requestReason,
            status = input.requestStatus,
            docSubmitDue = input.docSubmitDue,
        )
    }
}
