package android.app

/**
 * The signed-in user as the registration confirm screens show it: citizen ID, full name, the
 * birth date with which parts are known (dateType = unknownDobFlag) and the contact details. The
 * relief-campaign detail reads them as fullName(), address (the citizen-ID line),
 * birthDateUnknownType, birthDate and displayBirthDate(); the campaign's confirm step as shortName
 * and gender (the title, short and as given), idCardNo, contact and birthDateText().
 */
class RegistrationCustomer(private val user: UserInfo) {
    val fullName: String get() = user.getTitledFullName()
    val dateType: Int get() = user.unknownDobFlag
    val dateOfBirth: String get() = user.dob
    val contactInfo: ContactInfo? get() = user.contact

    fun citizenId(): String = user.citizenIdDisplay ?: user.citizenID

    fun formattedDate(): String = user.getFormattedDob()

    fun fullName(): String = fullName
    val address: String get() = citizenId()
    val birthDateUnknownType: Int get() = dateType
    val birthDate: String get() = dateOfBirth

    fun displayBirthDate(): String = formattedDate()

    val shortName: String get() = user.titleDisplay
    val gender: String get() = user.title
    val idCardNo: String get() = citizenId()
    val contact: ContactInfo? get() = contactInfo

    fun birthDateText(): String = formattedDate()
}
