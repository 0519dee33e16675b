/*
 * Gson body naming a property to sort by and its direction, both strings.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class SortRequest(
	@SerializedName("property")
    val property: String,
	@SerializedName("direction")
    val direction: String
)
