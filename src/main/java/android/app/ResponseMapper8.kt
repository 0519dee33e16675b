/*
 * Casts the input to VerifyResponse, so any other type throws ClassCastException, and wraps its
 * verify action token in an OtpResponse.
 */
package android.app

class ResponseMapper8(
    @JvmField val mapper: VerifyResponseMapper
) : Mapper {
    override fun map(param: Any): Any {
        val verifyResponse = param as VerifyResponse
        val verifyActionToken = verifyResponse.getVerifyActionToken()
        val result = OtpResponse(verifyActionToken)
        return result
    }
}
