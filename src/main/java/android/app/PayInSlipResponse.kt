/*
 * Gson-mapped pay-in slip payload: the content, the file name to save it as, and its format.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class PayInSlipResponse(

    @SerializedName("content")
    val content: String,

    @SerializedName("saveAsName")
    val saveAsName: String,

    @SerializedName("format")
    val format: String

)
