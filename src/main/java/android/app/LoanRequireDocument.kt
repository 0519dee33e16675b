/*
 * Mutable record of one document requirement; every field has a default.
 */
package android.app

/**
 * docType and topicId are non-null, defaulting to empty strings; flags start false.
 */
data class LoanRequireDocument(
        var example: String? = null,
        var form: String? = null,
        var docType: String = "",
        var docDescription: String? = null,
        var topicId:String = "",
        var subType:String? = null,
        var requiredFlag: Boolean = false,
        var formStaticFlag: Boolean = false,
        var exampleStaticFlag: Boolean = false,
        var docTypeName: String? = ""
)
