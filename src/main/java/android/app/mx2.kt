package android.app

/** The parameters of the employer-profile call (la3): the staff member's tax number and user name. */
data class mx2(
    val taxNo: String,
    val userName: String
)
