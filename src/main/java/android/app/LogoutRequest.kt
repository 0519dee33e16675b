/*
 * Gson logout body sending the access token and offline token, both non-null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class LogoutRequest(
    @SerializedName("accessToken") private val accessToken: String,
    @SerializedName("offlineToken") private val offlineToken: String
)
