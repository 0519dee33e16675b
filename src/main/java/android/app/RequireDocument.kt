/*
 * Describes a required document by type and topic. docDescription is its only mutable field, so it
 * can change after construction.
 */
package android.app

data class RequireDocument(
        val example: String?,
        val form: String?,
        val type: String,
        var docDescription: String?,
        val topicID: String,
        val subType: String?,
        val requiredFlag: Boolean,
        val groupID: String?,
        val groupName: String?,
        val additionalID: String?
)
