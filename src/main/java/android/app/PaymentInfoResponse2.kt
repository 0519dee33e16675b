/*
 * Holds a content string with the name to save it under and its format, filled from matching JSON
 * keys by Gson.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class PaymentInfoResponse2(

    @field:SerializedName("content")
    var content: String,

    @field:SerializedName("saveAsName")
    var saveAsName: String,

    @field:SerializedName("format")
    var format: String
) {
    override fun toString(): String =
        "PaymentInfoResponse(content=$content, saveAsName=$saveAsName, format=$format)"
}
