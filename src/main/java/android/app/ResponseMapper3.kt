/*
 * Builds an OTP response from a verify response by carrying over only its body.
 */
package android.app

import java.util.Objects

class ResponseMapper3(
    val mapper: OtpBodyResponseMapper
) : Mapper<VerifyResponse, OtpResponse> {

    override fun map(response: VerifyResponse): OtpResponse {
        // Throws if the mapper is null, and the mapper is otherwise unused.
        Objects.requireNonNull(mapper)
        return OtpResponse(response.body)
    }
}
