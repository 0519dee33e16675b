/*
 * Holds income figures parsed by Gson. Every amount is a nullable Double and the certificate date
 * stays an unparsed String, so callers must handle null for any absent key.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class IncomeInfoResponse(
    /**
     *รายได้
     */
    @SerializedName("income") val income: Double?,
    @SerializedName("incomeCertificateDate") val incomeCertificateDate: String?,
    @SerializedName("withholdingTax") val withholdingTax: Double?,
    @SerializedName("providentFund") val providentFund: Double?,
    @SerializedName("retirementFund") val retirementFund: Double?,
    @SerializedName("socialSecurityFund") val socialSecurityFund: Double?,
    @SerializedName("paymentDueAmount") val paymentDueAmount: Double?
)
