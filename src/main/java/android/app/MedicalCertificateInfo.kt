package android.app

/**
 * The bankruptcy a suspension rests on (a suspension's bankruptcyInfo): the announcement, the
 * court, the case number and its date; each may be absent.
 */
data class MedicalCertificateInfo(
    var bankruptcy: String? = null,
    var court: String? = null,
    var caseNumber: String? = null,
    var caseDate: String? = null
)
