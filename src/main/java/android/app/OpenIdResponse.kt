/*
 * Gson model for a reply that holds one active link string.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class OpenIdResponse(
    @SerializedName("activeLink")
    var activeLink: String
)
