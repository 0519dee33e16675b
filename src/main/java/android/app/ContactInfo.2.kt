package android.app

/**
 * Every field is nullable and mutable, defaulting to null when absent.
 */
data class ContactInfo(
    var email: String? = null,
    var emailDisplay: String? = null,
    var homePhoneNo: String? = null,
    var mobilePhoneNo: String? = null,
    var mobilePhoneNoDisplay: String? = null
)
