package android.app

/**
 * Only available is always present; every other field may be null. The fields after
 * currentSemester are the disbursement's detail as the binding helpers show it (education, fee
 * limit, allowance, adjustment); the landing's check leaves them at their defaults.
 */
data class Disbursement(
    val available: Boolean,
    val remark:String?,
    val overLimitFlag:Boolean?,
    val disbursementStatus: DisbursementStatus?,
    val allowanceDisbursementList: List<DisbursementYear>?,
    val currentAcademicYear: String?,
    val currentSemester: String?,
    val statusCode: String? = null,
    val educationSubLevelCode: String? = null,
    val classYearCode: String? = null,
    val semester: Int? = null,
    val academyName: String? = null,
    val studentCode: String? = null,
    val curriculumName: String? = null,
    val otherCurriculumName: String? = null,
    val subjectTypeName: String? = null,
    val otherSubjectTypeName: String? = null,
    val subjectFieldName: String? = null,
    val otherSubjectFieldName: String? = null,
    val subjectJobName: String? = null,
    val otherSubjectJobName: String? = null,
    val facultyName: String? = null,
    val otherFacultyName: String? = null,
    val majorName: String? = null,
    val otherMajorName: String? = null,
    val programName: String? = null,
    val otherProgramName: String? = null,
    val feeLimit: FeeLimit = FeeLimit(),
    val educationFee: Double? = null,
    val hasAllowance: Boolean = false,
    val allowanceInfo: AllowanceInfo? = null,
    val livingCost: LivingCost? = null,
    val allowanceAmount: Double? = null,
    val signTypeCode: String? = null,
    val hasAdjustment: Boolean = false,
    val showAdjustment: Boolean = false,
    val adjustment: DisbursementAdjustment? = null
)
