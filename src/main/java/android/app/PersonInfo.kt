/*
 * Holds a person's cid, display form, titled name, contact, occupation, education code and
 * registered address, each nullable.
 */
package android.app

data class PersonInfo(
    val cid: String?,
    val cidDisplay: String?,
    val titleCodeTh: String?,
    val firstNameTh: String?,
    val lastNameTh: String?,
    val contactInfo: ContactInfo2?,
    val occupationInfo: OccupationInfo?,
    val educationLevelParentCode: String?,
    val registerAddr: Address?,
)
