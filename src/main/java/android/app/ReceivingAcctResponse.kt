/*
 * Receiving account read by Gson from the acctNo, acctType, bank and acctDisplay JSON keys.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class ReceivingAcctResponse(
    @SerializedName("acctNo") var acctNo: String,
    @SerializedName("acctType") var acctType: String,
    @SerializedName("bank") var bank: String,
    @SerializedName("acctDisplay") var acctDisplay: String,
)
