/*
 * Carries a certificate string plus optional private and public key strings.
 */
package android.app

data class GenerateCertificate(
    val certStr: String,
    val privateKey: String?,
    val publicKey: String?,
)
