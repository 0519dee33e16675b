/*
 * Keeps a loan disbursement's status, amount, postpone state, document sections and message as wg
 * fields. requestPostpone turns a PostponeInfo into the postpone state, and updateStatus passes
 * its value to status.k.
 */
package android.app

class LoanDisbursementDetailViewModel2 : BaseViewModel() {
    val status = wg<String>()
    val amount = wg<Double>()
    var postponeState = wg<PostponeAndSuspensionInfo>()
    var items = wg<List<DocumentSection>>()
    val message = wg<String>()

    fun currentPostponeState(): PostponeAndSuspensionInfo? = postponeState.d()

    /**
     * Gives an empty string when status.d() returns null.
     */
    fun getStatusOrEmpty(): String = this.status.d().orEmpty()

    fun requestPostpone(it: PostponeInfo) {
        // The request type is always POSTPONE, and subReason is null whenever additionInfo or
        // disasterInfo is null.
        postponeState.k(
            PostponeAndSuspensionInfo(
                requestType = RequestType.POSTPONE,
                requestNo = it.requestNo,
                requestReason = it.requestReason,
                requestStatus = it.requestStatus,
                docSubmitDue = it.docSubmitDue,
                subReason = it.additionInfo?.disasterInfo?.disasterImpact,
            ),
        )
    }

    fun updateStatus(value: String) {
        status.k(value)
    }
}
