package android.app

/**
 * The signed-in borrower as the request confirm screens show them: the titled name, the citizen
 * ID, the birth date (whole, or with its unknown parts per [unknownDobFlag]) and the contact.
 */
class BorrowerSummary(private val user: UserInfo) {
    val titledFullName: String get() = user.getTitledFullName()
    val citizenId: String get() = user.citizenID
    val unknownDobFlag: Int get() = user.unknownDobFlag
    val formattedDob: String get() = user.getFormattedDob()
    val dateOfBirth: String get() = user.dob
    val contact: ContactInfo? get() = user.contact
}
