package android.app

object GlobalFlags {
    @JvmField
    var isTimestampMatch: Boolean = false

    /** Whether the signed-in user is one of the fund's staff. */
    @JvmField
    var isEmployeeUser: Boolean = false
}
