/*
 * One payment-history entry as parsed by Gson from JSON.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Only payChannelCode and receipt are declared nullable. The other fields have non-null types, but
 * Gson's reflective parsing does not check them, so a missing key can still yield null.
 */
data class PaymentHistoryItemResponse(
    @SerializedName("paidDate") val paidDate: String,
    @SerializedName("payAmount") val payAmount: Double,
    @SerializedName("payChannel") val payChannel: String,
    /**
     *ช่องทางการชำระ
     */
    @SerializedName("payChannelCode") val payChannelCode: String?,
    @SerializedName("payStatus") val payStatus: String,
    /**
     *เลขที่ใบเสร็จรับเงิน
     */
    @SerializedName("receipt") val receipt: String?,
    @SerializedName("refID") val refID: String,
    /**
     *ประเภทการชำระ
     */
    @SerializedName("type") val type: String
)
