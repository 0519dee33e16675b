package android.app

import com.google.gson.annotations.SerializedName

/**
 * A disbursement's education fee as the server sends it (DisbursementInfoResponse.educationFee):
 * the fee asked, the part approved and the balance, as ResponseMapper2 reads them.
 */
data class EducationFeeInfo2(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("approvedAmount")
    val approvedAmount: Double?,
    @SerializedName("balanceAmount")
    val balanceAmount: Double?
)
