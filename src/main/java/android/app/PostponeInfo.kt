/*
 * Details of a postponement request, with optional documents and extra info and a user snapshot.
 */
package android.app

data class PostponeInfo(
    val requestDate: String,
    val requestNo: String,
    val requestReason: String,
    val requestStatus: String,
    val docSubmitDue: String?,
    val effectiveEnd: String?,
    val effectiveStart: String?,
    val postponeRequestDoc: List<DocumentDetail>?,
    val rejectReason: String?,
    val additionInfo: PostponeAdditionalInfo?,
    val userInfo: UserInfoSnapshot
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var note: String = ""
}
