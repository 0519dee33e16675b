/*
 * Converts a RequestOtpVerifyResponse into a RequestOtpVerify, passing its six fields positionally
 * in the same order. Any other input type makes the cast throw ClassCastException.
 */
package android.app

class MappingFunction (
    private val api: AuthApiHolder2,
    private val model: EmptyPlaceholder3
) : Mapper<Any, Any> {
    override fun apply(data: Any): Any{
        val objectName: RequestOtpVerifyResponse = data as RequestOtpVerifyResponse
        return RequestOtpVerify(
            objectName.channel,
            objectName.channelInfo,
            objectName.objective,
            objectName.refId,
            objectName.validPeriod,
            objectName.verifyUserRefId
        )
    }
}
