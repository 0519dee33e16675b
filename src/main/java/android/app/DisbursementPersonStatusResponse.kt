/*
 * Holds one person's signing status as parsed by Gson, with each field bound to the JSON key in
 * its @SerializedName. Email, phone and signed date may be null, and the other fields are declared
 * non-null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class DisbursementPersonStatusResponse(
    @SerializedName("emailDisplay")
    val emailDisplay: String?,
    @SerializedName("firstNameTh")
    val firstNameTh: String,
    @SerializedName("lastNameTh")
    val lastNameTh: String,
    @SerializedName("mobilePhoneNoDisplay")
    val mobilePhoneNoDisplay: String?,
    @SerializedName("personTypeCode")
    val personTypeCode: String,
    @SerializedName("signReadyFlag")
    val signReadyFlag: Boolean ,
    @SerializedName("signedDate")
    val signedDate: String?,
    @SerializedName("signedFlag")
    val signedFlag: Boolean ,
    @SerializedName("titleCodeTh")
    val titleCodeTh: String ,
)
