/*
 * Gson maps a borrower's bank account, payment frequency, contract and signing details into this
 * class, with each property read from the JSON key named in its SerializedName.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Gson fills properties by reflection, so non-null types such as borrowerAccNo or signType can
 * still end up null when their key is missing from the JSON.
 */
data class BorrowerAccInfoResponse (
    @SerializedName("borrowerAccBankCode")
    val borrowerAccBankCode: String,

    @SerializedName("borrowerAccNo")
    val borrowerAccNo: String,

    @SerializedName("borrowerAccNoDisplay")
    val borrowerAccNoDisplay: String?,

    @SerializedName("borrowerAccName")
    val borrowerAccName: String?,

    @SerializedName("borrowerAccBranchNo")
    val borrowerAccBranchNo: String?,

    @SerializedName("borrowerAccBranchName")
    val borrowerAccBranchName: String?,

    @SerializedName("paymentFrequencyCode")
    val paymentFrequencyCode: String?,

    @SerializedName("paymentFrequencyName")
    val paymentFrequencyName: String?,

    @SerializedName("contractType")
    val contractType: String,

    @SerializedName("document")
    val document: List<DocumentResponse>?,

    @SerializedName("signType")
    val signType: String,
)
