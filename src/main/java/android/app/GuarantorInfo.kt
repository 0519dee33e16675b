/*
 * Holds a guarantor's identity, age, contact, address and documents; cid, names, the document list
 * and fieldCorrection are non-null.
 */
package android.app

data class GuarantorInfo(
    val address: Address?,
    val ageMonth: Int,
    val ageYear: Int,
    val birthDate: String?,
    val cid: String,
    val cidDisplay: String?,
    val contactInfo: ContactInfo2?,
    val document: List<DocumentItem>,
    val firstNameTh: String,
    val lastNameTh: String,
    val relationship: String?,
    val relationshipCode: String?,
    val titleCodeTh: String?,
    val fieldCorrection:Int
)
