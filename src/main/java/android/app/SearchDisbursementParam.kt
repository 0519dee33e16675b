/*
 * Use-case parameter wrapping one SearchDisbursement value for the disbursement search.
 */
package android.app

data class SearchDisbursementParam(
    val searchDisbursement: SearchDisbursement,
) : UseCaseParam()
