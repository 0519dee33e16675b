/*
 * Login payload whose four fields serialize with Gson under their own names.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class InternalLoginRequest(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
    @SerializedName("product") val product: String,
    @SerializedName("taxId") val taxId: String
)
