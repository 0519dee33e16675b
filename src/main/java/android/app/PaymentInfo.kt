/*
 * Holds some content together with the name and format for saving it.
 */
package android.app

data class PaymentInfo(
    val content: String,
    val saveAsName: String,
    val format: String
)
