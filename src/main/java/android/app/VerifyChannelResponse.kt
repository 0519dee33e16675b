/*
 * Gson-mapped verification channel with its raw info and a separate display form of that info.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class VerifyChannelResponse(
    @SerializedName("channel")
    var channel: String,
    @SerializedName("channelInfo")
    var channelInfo: String,
    @SerializedName("displayChannelInfo")
    var displayChannelInfo: String,
)
