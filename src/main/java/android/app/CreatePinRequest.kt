/*
 * Request body with one PIN, which Gson serializes under the key "pin".
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CreatePinRequest(
    @SerializedName("pin")
    private val pin: String
)
