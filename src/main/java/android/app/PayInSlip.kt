/*
 * Holds a pay-in slip's content with the file name and format to save it under.
 */
package android.app

data class PayInSlip(
    val content: String,
    val saveAsName: String,
    val format: String
)
