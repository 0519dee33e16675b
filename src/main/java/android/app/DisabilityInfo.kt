/*
 * Mutable holder for a person's disability details. Every field is nullable and defaults to null,
 * and dates are kept as strings.
 */
package android.app

data class DisabilityInfo(

    var disability: String? = null,
    var disabilityDisplay: String? = null,
    var disabilityCardIssuedDate: String? = null,
    var cardNoExpireFlag: Boolean? = null,
    var disabilityCardExpiredDate: String? = null,
    var certificateIssuedDate: String? = null,
    var medicalCertificateInfo: String? = null


) {
    init {
        // disabilityDisplay is never taken from the constructor
        disabilityDisplay = null
    }
}
