/*
 * Holds one document's verification result; docType and verifyFailReason can be reassigned.
 */
package android.app

data class ItemDocumentCorrection(
    var docType: String,
    val topicId: String,
    var verifyFailReason: String?,
    val verifyFailReasonCode: String?,
    val verifyResultFlag: Boolean
)
