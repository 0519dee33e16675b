/*
 * Holds one parent's identity, contact, occupation, address and non-citizen details. It can reduce
 * them to a PersonInfo summary and build a Thai full name from its name fields.
 */
package android.app

/**
 * Only fieldCorrection is non-nullable. The data class equals, hashCode and copy all use every one
 * of the 22 constructor properties.
 */
data class ParentDetail(
    val personalStatusCode: String?,
    val personalStatusName: String?,
    val cid: String?,
    val cidDisplay: String?,
    val titleCodeTh: String?,
    val firstNameTh: String?,
    val lastNameTh: String?,
    val contactInfo: ContactInfo2?,
    val occupationInfo: OccupationInfo?,
    val educationLevelParentCode: String?,
    val registerAddr: Address?,
    val fieldCorrection: Int,
    val noneCitizenPersonTypeCode: String?,
    val noneCitizenPersonTypeName: String?,
    val parentCardTypeCode: String?,
    val parentCardTypeName: String?,
    val parentNationalityCode: String?,
    val parentNationalityName: String?,
    val parentUnknownStatusCauseCode: String?,
    val parentUnknownStatusCauseName: String?,
    val parentUnknownStatusCauseRemark: String?,
    val noneCitizenId: String?
) {
    /**
     * This is recomputed on each read from nullable parts, and a null part is printed as "null".
     * For example, firstNameTh "Ann" with lastNameTh null gives "Ann null". If both are null, the
     * result is "null null".
     */
    val fullNameTh: String
        get() = "$firstNameTh $lastNameTh"

    /**
     * Keeps only the nine fields PersonInfo takes; status, fieldCorrection, non-citizen, card,
     * nationality and unknown-status fields are dropped.
     */
    fun toSummary(): PersonInfo {
        // The values are passed through unchanged, using named arguments, so any nulls carry over
        // into PersonInfo.
        return PersonInfo(
            cid = cid,
            cidDisplay = cidDisplay,
            titleCodeTh = titleCodeTh,
            firstNameTh = firstNameTh,
            lastNameTh = lastNameTh,
            contactInfo = contactInfo,
            occupationInfo = occupationInfo,
            educationLevelParentCode = educationLevelParentCode,
            registerAddr = registerAddr
        )
    }

    // Printed under the short label "Parent"
    override fun toString(): String {
        // Overriding toString replaces the generated data-class version. This one still lists all
        // 22 constructor properties in declaration order. It leaves out fullNameTh, because that
        // is a computed property rather than a constructor property.
        return "Parent(personalStatusCode=$personalStatusCode, personalStatusName=$personalStatusName, " +
            "cid=$cid, cidDisplay=$cidDisplay, titleCodeTh=$titleCodeTh, firstNameTh=$firstNameTh, " +
            "lastNameTh=$lastNameTh, contactInfo=$contactInfo, occupationInfo=$occupationInfo, " +
            "educationLevelParentCode=$educationLevelParentCode, registerAddr=$registerAddr, " +
            "fieldCorrection=$fieldCorrection, noneCitizenPersonTypeCode=$noneCitizenPersonTypeCode, " +
            "noneCitizenPersonTypeName=$noneCitizenPersonTypeName, parentCardTypeCode=$parentCardTypeCode, " +
            "parentCardTypeName=$parentCardTypeName, parentNationalityCode=$parentNationalityCode, " +
            "parentNationalityName=$parentNationalityName, " +
            "parentUnknownStatusCauseCode=$parentUnknownStatusCauseCode, " +
            "parentUnknownStatusCauseName=$parentUnknownStatusCauseName, " +
            "parentUnknownStatusCauseRemark=$parentUnknownStatusCauseRemark, noneCitizenId=$noneCitizenId)"
    }
}
