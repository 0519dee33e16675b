/*
 * Copies the request number, reason and status from an UpdateSuspensionResponse into
 * UpdateSuspensionInfo; only these three fields are read.
 */
package android.app

class ResponseToDomainMapper(
    private val mapper: EmptyPlaceholder8
) : Mapper<UpdateSuspensionResponse, UpdateSuspensionInfo> {

    override fun apply(response: UpdateSuspensionResponse): UpdateSuspensionInfo {
        return UpdateSuspensionInfo(
            requestNo = response.requestNo,
            requestReason = response.requestReason,
            requestStatus = response.requestStatus,
        )
    }

}
