/*
 * Sub-district entry that Gson fills from the code, display and zipCode JSON fields.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class SubDistrictData(@SerializedName("code") val code: String, @SerializedName("display") val display: String, @SerializedName("zipCode") val zipCode: String)
