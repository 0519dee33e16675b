package android.app

/** A guarantor's (or a borrower's, a spouse's) e-mail and phone numbers; the display forms are the server's. */
data class ContactInfo2(
    val email: String?,
    val emailDisplay: String? = null,
    val homePhoneNo: String?,
    val mobilePhoneNo: String?,
    val mobilePhoneNoDisplay: String? = null
)
