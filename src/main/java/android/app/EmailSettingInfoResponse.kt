/*
 * Gson model of an email settings response: its creation date and its list of settings.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class EmailSettingInfoResponse(
    @SerializedName("createdDate")
    var createdDate: String,

    @SerializedName("settings")
    var settings: List<EmailSettingResponse>
)
