package android.app

/**
 * Every field is nullable, so callers must handle any missing value.
 */
data class History (
    val amount: Double?,
    val principal:Double?,
    val receipt: String?,
    val refID: String?,
    val statementCaption: String?,
    val statementDTM: String?,
    val statementType: String?
)
