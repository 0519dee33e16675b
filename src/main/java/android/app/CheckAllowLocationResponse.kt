/*
 * Holds the boolean read from the JSON field named result through Gson.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CheckAllowLocationResponse(
    @SerializedName("result")
    val result: Boolean
)
