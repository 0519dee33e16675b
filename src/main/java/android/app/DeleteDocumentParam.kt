/*
 * Holds three string ids (reference, document and topic) as a BaseParam.
 */
package android.app

data class DeleteDocumentParam(
    val referenceId: String,
    val documentId: String,
    val topicId: String
) : BaseParam() {
}
