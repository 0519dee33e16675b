/*
 * Gson model of one loan account read from JSON, with each property bound to the key named in its
 * SerializedName annotation.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Money amounts are Doubles and most flags are Booleans, but grpFlag and accountFlag are Strings;
 * codes travel with their labels, as acctStatusCode with acctStatus and legalStatusCode with
 * legalStatusName; receivingAcct nests a ReceivingAcctResponse; lastPayment, lastUpdateDTM and
 * asOfDate stay raw strings; the last five properties default to null.
 */
data class UserAccountResponse(
    @SerializedName("acctNo") val acctNo: String,
    @SerializedName("acctStatus") val acctStatus: String,
    @SerializedName("acctStatusCode") val acctStatusCode: String,
    @SerializedName("islamicFlag") val islamicFlag: Boolean?,
    @SerializedName("gracePeriod") val gracePeriod: Boolean,
    @SerializedName("lastPayment") val lastPayment: String?,
    @SerializedName("lastPaymentAmount") val lastPaymentAmount: Double?,
    @SerializedName("lastUpdateDTM") val lastUpdateDTM: String?,
    @SerializedName("loanType") val loanType: String,
    @SerializedName("principal") val principal: Double,
    @SerializedName("receivingAcct") val receivingAcct: ReceivingAcctResponse?,
    @SerializedName("totalDebt") val totalDebt: Double,
    @SerializedName("totalPaid") val totalPaid: Double,
    @SerializedName("linkEmployer") val linkEmployer: Boolean,
    @SerializedName("grpFlag") val grpFlag: String?,
    @SerializedName("grpFlagDesc") val grpFlagDesc: String?,
    @SerializedName("legalStatusCode") val legalStatusCode: String?,
    @SerializedName("legalStatusName") val legalStatusName: String?,
    @SerializedName("debtAdjustFlag") val debtAdjustFlag: Boolean?,
    @SerializedName("cif") val cif: String,
    @SerializedName("accountFlag") val accountFlag: String? = null,
    @SerializedName("totalLoanAmount") val totalLoanAmount: Double? = null,
    @SerializedName("asOfDate") val asOfDate: String? = null,
    @SerializedName("iBank") val iBank: Boolean? = null,
    @SerializedName("isRegistered") val isRegistered: Boolean? = null
)
