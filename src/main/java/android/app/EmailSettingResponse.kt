/*
 * Gson response holding a templateId and its value, both mutable strings.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class EmailSettingResponse(
    @SerializedName(value = "templateId")
    var templateId: String,
    @SerializedName(value = "value")
    var value: String
)
