/*
 * Gson fills each field from the JSON key named in its SerializedName, covering request date,
 * remaining credit, GPA, reason, student identity, product type, documents and a correction
 * record; only document is declared nullable.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class RequestDisbursementInfoResponse(
    @SerializedName("requestDate") var requestDate: String,
    @SerializedName("remainingCredit") var remainingCredit: Int,
    @SerializedName("gpa") var gpa: Double,
    @SerializedName("requestReasonCode") var requestReasonCode: String,
    @SerializedName("requestReason") var requestReason: String,
    @SerializedName("studentNo") var studentNo: String,
    @SerializedName("cid") var cid: String,
    @SerializedName("firstNameTh") var firstNameTh: String,
    @SerializedName("lastNameTh") var lastNameTh: String,
    @SerializedName("productTypeCode") var productTypeCode: String,
    @SerializedName("document") var document : List<DocumentResponse>?,
    @SerializedName("requestCorrection") var requestCorrection: RequestCorrectionResponse
)
