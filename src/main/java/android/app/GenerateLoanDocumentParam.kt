/*
 * Request parameter that carries a LoanDocumentRequest as its body, alongside BaseParam.
 */
package android.app

data class GenerateLoanDocumentParam (
    val body: LoanDocumentRequest
) : BaseParam()
