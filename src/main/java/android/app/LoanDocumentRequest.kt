/*
 * Bundles three non-null strings, refId, topicId and docType, for a loan document request.
 */
package android.app

data class LoanDocumentRequest(val refId: String, val topicId: String, val docType: String) {
    override fun toString(): String =
        "GenerateLoanDocument(refId=$refId, topicId=$topicId, docType=$docType)"
}
