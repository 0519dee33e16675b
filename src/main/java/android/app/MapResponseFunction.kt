/*
 * Converts a LoanAppPersonalInfoResponse into LoanAppPersonalInfo, building the result from
 * loanAppId alone.
 */
package android.app

class MapResponseFunction(private val mapper: RequestMapper): wj5<LoanAppPersonalInfoResponse, LoanAppPersonalInfo> {

    override fun g(t: LoanAppPersonalInfoResponse): LoanAppPersonalInfo {
        return LoanAppPersonalInfo(loanAppId = t.loanAppId)
    }

}
