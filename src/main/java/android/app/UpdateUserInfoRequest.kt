/*
 * Gson request body for updating user info; each field is a String declared non-null except
 * citizenLaserCode, which may be null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class UpdateUserInfoRequest(
    @SerializedName("citizenID") val citizenID: String,
    @SerializedName("citizenLaserCode") val citizenLaserCode: String?,
    @SerializedName("dob") val dob: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("title") val title: String,
)
