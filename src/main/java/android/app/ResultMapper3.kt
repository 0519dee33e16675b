package android.app

class ResultMapper3(private val mapper: UnusedPlaceholder) : wj5<VerifyResponse, OtpResponse> {
    override fun g(response: VerifyResponse): OtpResponse {
        // Copies only the response's verifyActionToken into a new OtpResponse.
        return OtpResponse(response.verifyActionToken)
    }

}
