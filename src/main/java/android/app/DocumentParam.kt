/*
 * Holds a document ID and topic ID as a BaseParam subtype.
 */
package android.app

data class DocumentParam(
    val docID: String,
    val topicID: String,
) : BaseParam()
