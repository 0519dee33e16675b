/*
 * Gson request body carrying only an optional postcode.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class RegisterAddressLOSInfoRequest(
    @SerializedName("postcode") val postcode: String?
)
