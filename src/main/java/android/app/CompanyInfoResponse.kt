/*
 * Holds a company's name, office phone and extension, each nullable, read from JSON by Gson.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CompanyInfoResponse (

        @SerializedName("companyName") var companyName: String?,
        @SerializedName("officePhoneNo") var officePhoneNo: String?,
        @SerializedName("officeExtNo") var officeExtNo: String?
)
