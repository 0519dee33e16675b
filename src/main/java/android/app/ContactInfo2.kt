package android.app

/** A guarantor's e-mail and phone numbers. */
data class ContactInfo2(
    val email: String?,
    val emailDisplay: String?,
    val homePhoneNo: String?,
    val mobilePhoneNo: String?,
    val mobilePhoneNoDisplay: String?
)
