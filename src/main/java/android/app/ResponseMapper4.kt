package android.app

/**
 * Copies the response fields one-to-one, under the same names, into UpdatePostponeInfo.
 */
class ResponseMapper4(private val mapper: EmptyPlaceholder) : Mapper<UpdatePostponeResponse, UpdatePostponeInfo> {
    override fun apply(input: UpdatePostponeResponse): UpdatePostponeInfo {
        return UpdatePostponeInfo(
            requestNo = input.requestNo,
            requestReason = input.requestReason,
            requestStatus = input.requestStatus,
            docSubmitDue = input.docSubmitDue,
        )
    }
}
