/*
 * Gson request body that pairs a username with a PIN for login.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class LoginPinRequest(
    @SerializedName("username")
    val username: String,
    @SerializedName("pin")
    val pin: String,
)
