package android.app

/** Where the borrower's current loan application stands (the landing's status, the detail's). */
typealias LoanAppStatus = LoanStatusInfo

/**
 * The one status code that drives the loan screens, in the call form the landing uses: LoanViewBinder.kt's
 * getStatusCode().
 */
fun getStatusCode(status: LoanAppStatus?): String = status.getStatusCode()

/** The step the landing's continue button opens for a status code (null: none): LoanStatusKt's getActionId. */
fun actionIdForStatus(status: String?): Int? = getActionId(status)
