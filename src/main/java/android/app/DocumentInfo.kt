/*
 * Immutable value holding a topic's title and description text.
 */
package android.app

data class DocumentInfo(
    val topicTitle: String,
    val topicDescription: String,
)
