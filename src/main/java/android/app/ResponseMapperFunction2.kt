package android.app

/**
 * Maps a submit loan app response to its info.
 */
internal class ResponseMapperFunction(private val mapper: RequestMapper) : Function<SubmitLoanAppResponse, SubmitLoanAppInfo> {
    /**
     * Id, number and process date are copied one-to-one, with no conversion.
     */
    override fun apply(it: SubmitLoanAppResponse): SubmitLoanAppInfo {
        return SubmitLoanAppInfo(
            it.loanAppId,
            it.loanAppNo,
            it.processDate
        )
    }
}
