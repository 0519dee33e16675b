/*
 * Groups document items under one type, with a nullable type code and a display label.
 */
package android.app

data class LoanDocumentType(
    val docType: String?,
    val docTypeDisplay: String,
    val list: List<DocumentItem>
)
