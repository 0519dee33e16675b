/*
 * Carries a loan contract's status, guarantor, borrower account, documents and cancellation data,
 * as Gson parses them from JSON.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class LoanContractInfoResponse(
    @SerializedName("borrowerAccInfo")
    val borrowerAccInfo: BorrowerAccInfoResponse?,
    @SerializedName("contractID")
    val contractId: String,
    @SerializedName("contractNo")
    val contractNo: String?,
    @SerializedName("contractStatusCode")
    val contractStatusCode: String,
    @SerializedName("contractCompleteDate")
    val contractCompleteDate: String?,
    @SerializedName("requiredGuarantor")
    val requiredGuarantor: Boolean?,
    @SerializedName("guarantorInfo")
    val guarantorInfo: GuarantorInfoResponse?,
    @SerializedName("guarantorSameAs")
    val guarantorSameAs: String?,
    @SerializedName("document")
    val document: List<DocumentResponse>?,
    @SerializedName("cancelProcess")
    val cancelProcess: CancelProcess2?,
    @SerializedName("cancelHistory")
    val cancelHistory: List<CancelHistoryResponse>?,
    @SerializedName("cancelableFlag")
    val cancelableFlag: Boolean?,
)
