/*
 * Turns a cancel-loan-application response into a LoanAppCancelRequest carrying its status code,
 * cancel date and id.
 */
package android.app

class ResponseMapper9(private val mapper: LoanAppCancelMapper) : Transformer {
    /**
     * Input that is not a CancelLoanAppResponse, null included, fails at this cast.
     */
    override fun transform(response: Any?): Any =
        (response as CancelLoanAppResponse).let {
            LoanAppCancelRequest(
                loanAppStatusCode = it.appStatusCode,
                cancelDate = it.cancelDate,
                loanAppId = it.loanAppId
            )
        }

}
