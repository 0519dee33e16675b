/*
 * Search criteria with a required page request. Every filter defaults to null, so a request can be
 * built from the pageable alone.
 */
package android.app

data class SearchDisbursement(
    val pageable: PageRequest,
    val cid: String? = null,
    val personTypeCode: String? = null,
    val academicYear: String? = null,
    val semester: String? = null,
    val disbursementNo: String? = null,
    val firstNameTh: String? = null,
    val lastNameTh: String? = null,
    val submitDateFrom: String? = null,
    val submitDateTo: String? = null,
    val disburseStatusCodes: List<String>? = null,
)
