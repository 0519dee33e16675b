/*
 * Gson response model whose four string fields each map to the JSON key of the same name.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class SetELearningResponse(
    @SerializedName("data")
    val data: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("location")
    val location: String,
    @SerializedName("signature")
    val signature: String
)
