/*
 * Spouse details in which every field except fieldCorrection may be null.
 */
package android.app

data class SpouseInfo2(
        val cid: String?,
        val cidDisplay: String?,
        val titleCodeTh: String?,
        val firstNameTh: String?,
        val lastNameTh: String?,
        val contactInfo: ContactInfo2?,
        val occupationInfo: OccupationInfo?,
        val fieldCorrection: Int

) {
    /**
     * Built once at construction. A null part prints as the text null, so a null first name with
     * last name X gives "null X".
     */
    val fullName = "$firstNameTh $lastNameTh"

    /**
     * Leaves out fullName.
     */
    override fun toString(): String =
            "SpouseInfo(cid=$cid, cidDisplay=$cidDisplay, titleCodeTh=$titleCodeTh, firstNameTh=$firstNameTh, lastNameTh=$lastNameTh, contactInfo=$contactInfo, occupationInfo=$occupationInfo, fieldCorrection=$fieldCorrection)"
}
