/*
 * Gson-mapped response that carries a single mutable url string.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class DGAResponse(
    @SerializedName("url")
    var url: String
)
