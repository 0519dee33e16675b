/*
 * Mutable holder for a disbursement request: the student's details, reason, date and remaining
 * credit, plus documents and an optional correction. Every field has a default, so an empty
 * instance can be created and filled in later.
 */
package android.app

data class RequestDisbursementInfo(
    var requestDate: String? = null,
    var remainingCredit: Int? = null,
    var gpa: Double? = null,
    var requestReasonCode: String? = null,
    var requestReason: String? = null,
    var studentNo: String? = null,
    var cid: String? = null,
    var firstNameTh: String? = null,
    var lastNameTh: String? = null,
    var productTypeCode: String? = null,
    var document: List<DocumentItem> = emptyList(),
    var requestCorrection: RequestCorrection? = null
)
