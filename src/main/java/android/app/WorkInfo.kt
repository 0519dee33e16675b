package android.app

/**
 * Mutable work details; every field defaults to null except monthlyIncome, which starts at 0.0.
 */
data class WorkInfo(
    var occupation: String? = null,
    var other: String? = null,
    var position: String? = null,
    var monthlyIncome: Double? = 0.0,
    var company: String? = null,
    var occupationDisplay: String? = null
)
