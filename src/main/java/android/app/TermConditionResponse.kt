/*
 * Gson model for a terms-and-conditions reply, holding its revision and content text.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class TermConditionResponse(
    @SerializedName("revision") val revision: String,
    @SerializedName("termConditionContent") val termConditionContent: String,
)
