/*
 * Request body for company details whose three nullable fields Gson serializes under the names
 * given.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CompanyInfoRequest(
  @SerializedName("companyName")
  val companyName: String?,
  @SerializedName("officePhoneNo")
  val officePhoneNo: String?,
  @SerializedName("officeExtNo")
  val officeExtNo: String?
)
