/*
 * Wraps a list of LoanSearch items in its dataList field.
 */
package android.app

data class InternalLoanSearch(
    val dataList: List<LoanSearch>
)
