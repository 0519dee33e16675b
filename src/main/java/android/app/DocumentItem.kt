package android.app

/** A document attached to a contract (its id, type, file name and size). */
data class DocumentItem(
    val description: String?,
    val docId: String,
    val docType: String?,
    val format: String,
    val name: String,
    val size: Long,
    val topicId: String?,
    val uneditableFlag: Boolean
)
