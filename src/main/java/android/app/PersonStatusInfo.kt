/*
 * Status of one person on a loan contract, including signing state and whether the person is
 * hidden from the list.
 */
package android.app

data class PersonStatusInfo(
        val personTypeCode: String,
        val titleCode: String,
        val firstName: String,
        val lastName: String,
        val mobileNoDisplay: String?,
        val emailDisplay: String?,
        val signReadyFlag: Boolean,
        val signedFlag: Boolean,
        val signedDate: String?,
        val hidingFlag: Boolean
)
