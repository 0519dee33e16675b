/*
 * Carries a person-status reply that Gson parses: person type, title and name codes, display forms
 * of mobile number and email, and whether signing is ready or done and when.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CheckPersonStatusResponse(
  @SerializedName("personTypeCode") val personTypeCode: String,
  @SerializedName("titleCodeTh") val titleCode: String,
  @SerializedName("firstNameTh") val firstName: String,
  @SerializedName("lastNameTh") val lastName: String,
  @SerializedName("mobileNoDisplay") val mobileNoDisplay: String?,
  @SerializedName("emailDisplay") val emailDisplay: String?,
  @SerializedName("signReadyFlag") val signReadyFlag: Boolean,
  @SerializedName("signedFlag") val signedFlag: Boolean,
  @SerializedName("signedDate") val signedDate: String?,
  @SerializedName("hidingFlag") val hidingFlag: Boolean?
)
