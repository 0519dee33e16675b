/*
 * Holds one person's name, title, contact display values and signing state: whether they are ready
 * to sign, have signed, and when.
 */
package android.app

data class CheckDisbursePersonStatus(
    val emailDisplay: String?,
    val firstNameTh: String,
    val lastNameTh: String,
    val mobilePhoneNoDisplay: String?,
    val personTypeCode: String,
    val signReadyFlag: Boolean,
    val signedDate: String?,
    val signedFlag: Boolean,
    val titleCodeTh: String
)
