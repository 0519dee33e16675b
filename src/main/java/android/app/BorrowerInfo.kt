package android.app

/** The borrower's part of a loan application as the app keeps it (StudentDetailMapper builds it from the response). */
data class BorrowerInfo(
    val titleCodeTh: String,
    val titleName: String,
    val firstNameTh: String,
    val lastNameTh: String,
    val birthDate: String,
    val unknownDobFlag: Int,
    val cid: String,
    val cidDisplay: String,
    val age: Int,
    val contactInfo: ContactInfo2?,
    val occupationInfo: OccupationInfo?,
    val noOfSibling: Int?,
    val borrowerMaritalStatusCode: String?,
    val borrowerMaritalStatusName: String?,
    val spouseInfo: SpouseInfo2?,
    val addresses: Addresses?,
    val fieldCorrection: Int,
    val prohibition: Prohibition?
) {
    /** The borrower's first and last name. */
    val fullName: String get() = "$firstNameTh $lastNameTh"
}
