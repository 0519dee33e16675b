/*
 * Holds QR content together with the name and format to save it as.
 */
package android.app

data class PayQRContent(
    val content: String,
    val saveAsName: String,
    val format: String
)
