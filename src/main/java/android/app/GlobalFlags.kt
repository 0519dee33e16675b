package android.app

object GlobalFlags {
    @JvmField
    var isTimestampMatch: Boolean = false

    /** Whether the signed-in user is one of the fund's staff. */
    @JvmField
    var isEmployeeUser: Boolean = false

    /** Whether loan applications are open (the remote flag LOAN_APPLICATION, read at start). */
    val isLoanFeatureEnabled: Boolean get() = is1.a
}
