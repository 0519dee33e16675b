/*
 * Immutable record of a generated loan document; of its eight fields only version may be null.
 */
package android.app

data class GenerateLoanDocumentInfo(
        val docID: String,
        val topicID: String,
        val version: String?,
        val name: String,
        val format: String,
        val size: Int,
        val docType: String,
        val totalPage: Int
)
