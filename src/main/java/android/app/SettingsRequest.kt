/*
 * Request body carrying a templateId and its value, serialized with Gson.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class SettingsRequest(
	@SerializedName("templateId") private val templateId: String,
	@SerializedName("value") private val value: String
)
