/*
 * Carries nullable relationship, identity card, Thai name, contact, occupation, education,
 * address, non-citizen card and nationality fields, plus an Int fieldCorrection. It also has a
 * Thai full name derived from these fields and its own string form.
 */
package android.app

/**
 * ข้อมูลผู้ปกครอง / ผู้รับมอบอำนาจตามกฎหมาย
 */
data class LegalRepresentativeInfo2(
    val relationship: String?,
    val relationshipCode: String?,
    val relationshipName: String?,
    val cid: String?,
    val cidDisplay: String?,
    val titleCodeTh: String?,
    val firstNameTh: String?,
    val lastNameTh: String?,
    val contactInfo: ContactInfo2?,
    val occupationInfo:OccupationInfo?,
    val educationLevelParentCode:String?,
    val registerAddr: Address?,
    val fieldCorrection: Int,
    val noneCitizenPersonTypeCode:String?,
    val noneCitizenPersonTypeName:String?,
    val parentCardTypeCode:String?,
    val parentCardTypeName:String?,
    val parentNationalityCode:String?,
    val parentNationalityName:String?
)
{
    /**
     * Built once at construction by joining the two names with a space; a null name appears as the
     * text null, so two null names give "null null". As a body property it is left out of equals,
     * hashCode, copy and the component functions.
     */
    val fullNameTh = "$firstNameTh $lastNameTh"

    /**
     * Replaces the generated string form; it lists all nineteen constructor properties but not
     * fullNameTh.
     */
    override fun toString(): String =
        "LegalRepresentativeInfo(relationship=$relationship, relationshipCode=$relationshipCode, " +
            "relationshipName=$relationshipName, cid=$cid, cidDisplay=$cidDisplay, titleCodeTh=$titleCodeTh, " +
            "firstNameTh=$firstNameTh, lastNameTh=$lastNameTh, contactInfo=$contactInfo, " +
            "occupationInfo=$occupationInfo, educationLevelParentCode=$educationLevelParentCode, " +
            "registerAddr=$registerAddr, fieldCorrection=$fieldCorrection, " +
            "noneCitizenPersonTypeCode=$noneCitizenPersonTypeCode, noneCitizenPersonTypeName=$noneCitizenPersonTypeName, " +
            "parentCardTypeCode=$parentCardTypeCode, parentCardTypeName=$parentCardTypeName, " +
            "parentNationalityCode=$parentNationalityCode, parentNationalityName=$parentNationalityName)"
}
