package android.app

import com.valdenia.dsl.core.exception.DslException

/**
 * A certificate check's answer as the certificate step reads it: an accepted certificate gives an
 * empty certificate (nothing new to keep); any other code fails with the server's description.
 */
class CertificateMapper {
    fun transformValidateCertificate(response: ValidateCertificateResponse): GenerateCertificate {
        if (response.code != "200") throw DslException(response.code, response.description, response.description)
        return GenerateCertificate("", null, null)
    }
}
