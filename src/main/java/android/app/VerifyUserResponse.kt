/*
 * Gson-bound response pairing a list of verification channels with a reference ID.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class VerifyUserResponse(
    @SerializedName("verifyChannels")
    var verifyChannels: List<VerifyChannelResponse>,

    @SerializedName("verifyUserRefID")
    var verifyUserRefID: String
)
