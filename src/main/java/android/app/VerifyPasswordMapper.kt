package android.app

/** Turns the answer to a verified password into the action token the next step carries. */
class VerifyPasswordMapper {
    fun toActionToken(response: VerifyResponse): OtpResponse = OtpResponse(response.verifyActionToken)
}
