package android.app

/** A disbursement request still being filled in: the fee asked for (as typed), the allowance option and the signing type. */
data class DisbursementRequest(
    val educationFee: String?,
    val allowanceCode: String?,
    val signTypeCode: String?
)
