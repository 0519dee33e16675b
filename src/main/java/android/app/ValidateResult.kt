package android.app

/** A certificate check's answer under the name the certificate step's view model holds it by. */
typealias ValidateResult = ValidateCertificateResponse
