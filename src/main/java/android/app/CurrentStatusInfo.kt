/*
 * Carries a report's current status with its attached documents.
 */
package android.app

/**
 * Only reportStatusNo, slfReasonCode and slfComment may be null.
 */
data class CurrentStatusInfo constructor(
        val reportStatusID: String,
        val reportStatusNo: String?,
        val status: String,
        val document: List<DocumentItem>,
        val slfReasonCode: String?,
        val slfComment: String?
)
