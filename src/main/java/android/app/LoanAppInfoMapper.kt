package android.app

/** Maps the answer to cancelling an approved application (cancelApprovedLoanApp). */
class LoanAppInfoMapper {
    fun toLoanAppInfoDomain(response: CancelLoanAppResponse?): LoanAppCancelRequest =
        LoanAppCancelRequest(response?.loanAppId ?: "", response?.appStatusCode ?: "", response?.cancelDate ?: "")
}
