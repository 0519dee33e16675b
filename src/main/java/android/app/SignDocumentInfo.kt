/*
 * Holds when a document was signed and its sign-within requirement, both as strings.
 */
package android.app

data class SignDocumentInfo(
    val signedDate: String,
    val requiredSignWithin: String,
)
