/*
 * Details of a suspension request, with documents, a user snapshot and required extra info.
 */
package android.app

data class SuspensionInfo(
        val requestDate: String,
        val requestNo: String,
        val requestReason: String,
        val requestStatus: String,
        val docSubmitDue: String?,
        val effectiveEnd: String?,
        val effectiveStart: String?,
        val suspendRequestDoc: List<DocumentDetail>?,
        val suspendEnd: String?,
        val rejectReason: String?,
        val userInfo: UserInfoSnapshot,
        val additionInfo: SuspensionAdditionInfo
    ){
    /**
     * Starts equal to requestStatus and can then change on its own. equals, hashCode and copy
     * ignore it, and copy resets it.
     */
    var currentRequestStatus: String = requestStatus

}
