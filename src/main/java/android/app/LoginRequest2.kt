/*
 * Holds login credentials as a Gson body whose JSON keys match the property names.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class LoginRequest2(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String
) {
    override fun toString(): String = "LoginRequest(username=$username, password=$password)"
}
