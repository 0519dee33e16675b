/*
 * Loan document request parameters, where function name and person type may be null.
 */
package android.app

data class RequireLoanDocumentParam(
    val refId: String,
    val appStatusCode: String,
    val functionName: String?,
    val personTypeCode: String?
) : BaseParam()
