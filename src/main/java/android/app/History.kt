package android.app

/**
 * Every field is nullable, so callers must handle any missing value.
 * academicYear and semester default to null, so a statement missing either JSON key still
 * deserializes.
 */
data class History (
    val amount: Double?,
    val principal:Double?,
    val receipt: String?,
    val refID: String?,
    val statementCaption: String?,
    val statementDTM: String?,
    val statementType: String?,
    val academicYear: String? = null,
    val semester: Int? = null
)
