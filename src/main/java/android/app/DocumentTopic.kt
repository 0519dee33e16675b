package android.app

/**
 * Domain model representing DocumentTopic
 */
data class DocumentTopic(
    val topicId: String,
    val topicName: String,
    var documentGroup: List<DocumentGroup>
)
