/*
 * Gson-mapped token payload: the access token is required, the refresh and offline tokens may be
 * null, and both expiry values are integers.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class InternalTokensResponse(
    @SerializedName("accessToken")val accessToken: String,
    @SerializedName("refreshToken")val refreshToken: String?,
    @SerializedName("offlineToken")val offlineToken: String?,
    @SerializedName("expiresIn")val expiresIn: Int,
    @SerializedName("refreshExpiresIn")val refreshExpiresIn: Int
)
