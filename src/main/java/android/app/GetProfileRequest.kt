/*
 * Gson request body holding a nullable taxNo and username, serialized under exactly those JSON
 * keys.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class GetProfileRequest(
    @SerializedName("taxNo")
    val taxNo: String?,
    @SerializedName("username")
    val username: String?
)
