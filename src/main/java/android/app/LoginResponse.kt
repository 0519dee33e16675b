/*
 * Gson-mapped login reply; the access token and both expiry ints are declared non-null, the
 * refresh and offline tokens nullable.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class LoginResponse(

    @SerializedName("accessToken")
    val accessToken: String,

    @SerializedName("refreshToken")
    val refreshToken: String?,

    @SerializedName("offlineToken")
    val offlineToken: String?,

    @SerializedName("expiresIn")
    val expiresIn: Int,

    @SerializedName("refreshExpiresIn")
    val refreshExpiresIn: Int,

)
