package android.app

import com.google.gson.annotations.SerializedName

/**
 * The answer to saveDisbursement: the saved disbursement, its number and status, the date it was
 * processed and the day it must be signed by. ResponseItemMapper reads the five by position.
 */
data class ResponseItem(
    @SerializedName("disbursementID") val disbursementId: String,
    @SerializedName("disbursementNo") val disbursementNo: String?,
    @SerializedName("disbursementStatusCode") val disbursementStatusCode: String,
    @SerializedName("processDate") val processDate: String?,
    @SerializedName("requiredSignWithin") val requiredSignWithin: String?
)
