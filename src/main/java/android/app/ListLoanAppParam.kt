/*
 * Parameter object carrying a cid, optional status codes and a PageRequest.
 */
package android.app

data class ListLoanAppParam(
    val appStatusCodes: List<String>?,
    val cid: String,
    val pageable: PageRequest
) : IParam()
