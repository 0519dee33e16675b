/*
 * Gson wrapper that turns the JSON "body" array into a list of RestructureResponse.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class RestructureAppResponse(
        @SerializedName("body") val body: List<RestructureResponse>
)
