/*
 * Mutable Gson record whose three properties map to the JSON keys of the same names.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class ReceiptData(
    @SerializedName("content")
    var content: String,
    @SerializedName("saveAsName")
    var saveAsName: String,
    @SerializedName("format")
    var format: String
)
