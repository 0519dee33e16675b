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
    /**
     * The borrower's part as the personal step sends it (ApplicationData): who the borrower is,
     * contact, occupation, siblings, marital status, spouse and qualification answers; the
     * display forms and addresses are the server's.
     */
    constructor(
        cid: String,
        titleCodeTh: String,
        firstNameTh: String,
        lastNameTh: String,
        age: Int,
        birthDate: String,
        contactInfo: ContactInfo2?,
        occupationInfo: OccupationInfo?,
        noOfSibling: Int?,
        borrowerMaritalStatusCode: String?,
        borrowerMaritalStatusName: String?,
        spouseInfo: SpouseInfo2?,
        prohibition: Prohibition?
    ) : this(
        titleCodeTh, "", firstNameTh, lastNameTh, birthDate, 0, cid, cid, age, contactInfo, occupationInfo,
        noOfSibling, borrowerMaritalStatusCode, borrowerMaritalStatusName, spouseInfo, null, 0, prohibition
    )

    /** The borrower's first and last name. */
    val fullName: String get() = "$firstNameTh $lastNameTh"
}
