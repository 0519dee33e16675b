package android.app

class LoanDisbursementDetailViewModel2 : BaseViewModel() {
    val status = wg<String>()
    val amount = wg<Double>()
    var postponeState = wg<PostponeAndSuspensionInfo>()
    var items = wg<List<DocumentGroup>>()
    val message = wg<String>()

    /**
     * Null until a postpone state has been set.
     */
    fun currentPostponeState(): PostponeAndSuspensionInfo? = postponeState.d()

    /**
     * Gives an empty string when no status has been set.
     */
    fun getStatusOrEmpty(): String = this.status.d().orEmpty()

    /**
     * Replaces any earlier postpone state with a new one of type POSTPONE.
     */
    fun requestPostpone(it: PostponeInfo) {
        postponeState.k(
            PostponeAndSuspensionInfo(
                type = RequestType.POSTPONE,
                number = it.requestNo,
                type_No = it.requestReason,
                reason = it.requestStatus,
                statusCode = it.docSubmitDue,
                status = it.additionInfo?.disasterInfo?.disasterImpact,
            ),
        )
    }

    fun updateStatus(value: String) {
        status.k(value)
    }
}
