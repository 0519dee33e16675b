/*
 * Request body, serialized by Gson, that carries a channel and a list of settings.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class ManageEmailRequest(
    @SerializedName("channel") private val channel: String,
    @SerializedName("settings") private val settings: List<SettingsRequest>
)
