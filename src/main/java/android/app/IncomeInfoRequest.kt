/*
 * Carries income figures and deductions as a Gson request body, keyed by each @SerializedName.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * The amounts are Double, so they can hold fractions and are subject to binary rounding. The
 * certificate date stays a String, and any field may be null.
 */
data class IncomeInfoRequest(
    @SerializedName("income")
    val income: Double?,
    @SerializedName("incomeCertificateDate")
    val incomeCertificateDate: String?,
    @SerializedName("withholdingTax")
    val withholdingTax: Double?,
    @SerializedName("providentFund")
    val providentFund: Double?,
    @SerializedName("retirementFund")
    val retirementFund: Double?,
    @SerializedName("socialSecurityFund")
    val socialSecurityFund: Double?,
    @SerializedName("paymentDueAmount")
    val paymentDueAmount: Double?
)
