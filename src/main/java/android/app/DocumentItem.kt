package android.app

/** A loan document as the screens list it (InfoListMapper makes it from a DocumentResponse; a contract's documents too). */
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
