package android.app

/**
 * Holds a saved disbursement's id and status code, plus its optional number, process date and
 * signing deadline.
 */
data class SaveDisbursementInfo(
    val disbursementId: String,
    val disbursementNo: String?,
    val disbursementStatusCode: String,
    val processDate: String?,
    val requiredSignWithin: String?,
)
