package android.app

/**
 * The signed-in user as the registration confirm screens show it: citizen ID, full name, the
 * birth date with which parts are known (dateType = unknownDobFlag) and the contact details.
 */
class RegistrationCustomer(private val user: UserInfo) {
    val fullName: String get() = user.getTitledFullName()
    val dateType: Int get() = user.unknownDobFlag
    val dateOfBirth: String get() = user.dob
    val contactInfo: ContactInfo? get() = user.contact

    fun citizenId(): String = user.citizenIdDisplay ?: user.citizenID

    fun formattedDate(): String = user.getFormattedDob()
}
