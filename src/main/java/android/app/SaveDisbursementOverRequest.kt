/*
 * Gson request body for saving a disbursement; each JSON key matches its property name, the ID and
 * amount are required strings, and the remaining four fields are nullable.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class SaveDisbursementOverRequest(
        @SerializedName("disbursementID")
        val disbursementID: String,
        @SerializedName("disburseAmount")
        val disburseAmount: String,
        @SerializedName("allowanceRateCode")
        val allowanceRateCode: String?,
        @SerializedName("signType")
        val signType: String?,
        @SerializedName("requestDisbursementInfo")
        val requestDisbursementInfo: RequestDisbursementInfoRequest?,
        @SerializedName("receivingAccountInfo")
        val receivingAccountInfo: RequestReceivingAccountInfo?
)
