package android.app

import com.google.gson.annotations.SerializedName

/** The answer of the receipt-list call: how many receipts there are, and the page's receipts (may be absent). */
data class ReceiptListResponse(
    @SerializedName("fullListSize") val fullListSize: Int,
    @SerializedName("list") val list: List<InternalReceiptResponse>?
)
