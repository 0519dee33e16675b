/*
 * Holds a loan application's status and contract details as Gson parses them, with each property
 * tied to its JSON key by annotation.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their keys, for example loanAppId against "loanAppID", so
 * renaming a property is safe only while its annotation stays. Only loanAppNo, contractId and
 * cancelProcess are declared nullable, but Gson fills fields reflectively, so a key missing from
 * the JSON can still leave a non-null property holding null.
 */
data class LoanAppStatusResponse(

    @SerializedName("loanAppID")
    val loanAppId: String,

    @SerializedName("loanAppNo")
    val loanAppNo: String?,

    @SerializedName("appStatusCode")
    val appStatusCode: String,

    @SerializedName("contractID")
    val contractId: String?,

    @SerializedName("contractStatusCode")
    val contractStatusCode: String,

    @SerializedName("contractNo")
    val contractNo: String,

    @SerializedName("submitDate")
    val submitDate: String,

    @SerializedName("requiredSignWithin")
    val requiredSignWithin: String,

    @SerializedName("contractCompleteDate")
    val contractCompleteDate: String,

    @SerializedName("cancelProcess")
    val cancelProcess: CancelProcess2?
)
