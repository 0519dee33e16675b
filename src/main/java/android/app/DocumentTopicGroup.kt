package android.app

/** A topic of the documents the institute sent back, with the documents to correct under it. */
data class DocumentTopicGroup(
    val topicId: String,
    val topicName: String,
    val items: List<ItemDocumentCorrection>
)

/** The edit-instalment topic list's row. */
typealias CachedItem = DocumentTopicGroup
