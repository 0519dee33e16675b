package android.app

/** Maps the submit action's answer (submitLoanApp) to the app's SubmitLoanAppInfo. */
class LoanAppMapper {
    fun toLoanAppDomain(response: SubmitLoanAppResponse): SubmitLoanAppInfo =
        SubmitLoanAppInfo(response.loanAppId, response.loanAppNo, response.processDate)
}
