/*
 * Carries loneType, reason and the nullable requestNo and subReason as a request parameter, with
 * data-class equality and copying.
 */
package android.app

data class RequireDocumentParam(
    val loneType: String,
    val reason: String,
    val requestNo: String?,
    val subReason: String?
) : RequestParam()
