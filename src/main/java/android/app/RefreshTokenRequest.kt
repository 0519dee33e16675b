/*
 * Gson request body carrying a single non-null offline token string.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
  @SerializedName("offlineToken")
  val offlineToken: String
)
