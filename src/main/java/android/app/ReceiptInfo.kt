/*
 * Receipt content whose fileName joins saveAsName and format, so "r" and "pdf" give "r.pdf".
 */
package android.app

data class ReceiptInfo(
    val content: String,
    val saveAsName: String,
    val format: String
) {
    val fileName: String =
        "$saveAsName.$format"
}
