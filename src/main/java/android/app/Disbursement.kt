package android.app

/**
 * Only available is always present; every other field may be null.
 */
data class Disbursement(
    val available: Boolean,
    val remark:String?,
    val overLimitFlag:Boolean?,
    val disbursementStatus: DisbursementStatus?,
    val allowanceDisbursementList: List<DisbursementYear>?,
    val currentAcademicYear: String?,
    val currentSemester: String?
)
