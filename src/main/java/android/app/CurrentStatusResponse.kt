/*
 * Gson-mapped status response holding a report status ID, an optional number, the status text,
 * optional documents, and an optional reason code and comment.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CurrentStatusResponse(
    @SerializedName("reportStatusID")
    val reportStatusID: String,
    @SerializedName("reportStatusNo")
    val reportStatusNo: String?,
    @SerializedName("status")
    val status: String,
    @SerializedName("document")
    val document: List<DocumentResponse>?,
    @SerializedName("slfReasonCode")
    val slfReasonCode: String?,
    @SerializedName("slfComment")
    val slfComment: String?
)
