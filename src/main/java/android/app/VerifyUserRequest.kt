/*
 * Request body that sends a required citizen ID plus a nullable email and mobile number.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class VerifyUserRequest(
    @SerializedName("citizenID") private val citizenID: String,
    @SerializedName("email") private val email: String?,
    @SerializedName("mobileNo") private val mobileNo: String?
)
