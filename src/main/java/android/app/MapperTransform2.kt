/*
 * Converts a certificate-validation response into a ValidationResult by copying its code and
 * description.
 */
package android.app

class MapperTransform2(private val mapper: Mapper<*, *>) : Transformer<ValidateCertificateResponse, ValidationResult> {
    override fun map(data: ValidateCertificateResponse): ValidationResult =
        ValidationResult(data.code, data.description)
}
