package android.app

/** Maps the loan-application submit answer to the app's model (SubmitLoanAppUseCase). */
class LoanAppMapper {
    fun toLoanAppDomain(response: SubmitLoanAppResponse): SubmitLoanAppInfo =
        SubmitLoanAppInfo(response.loanAppId, response.loanAppNo, response.processDate)
}
