/*
 * Gson response model for a cancelled disbursement, with three String fields each mapped to the
 * JSON key in its annotation.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CancelDisbursementResponse(
    @SerializedName("cancelDate")
    val cancelDate: String,
    @SerializedName("disbursementID")
    val disbursementID: String,
    @SerializedName("disbursementStatusCode")
    val disbursementStatusCode: String
)
