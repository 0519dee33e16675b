/*
 * Gson-mapped payment history with the available filter years, a total and the history items.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class PaymentHistoryResponse(
    @SerializedName("filterYear")
    val filterYear: List<String>,
    @SerializedName("total")
    val total: Int,
    @SerializedName("history")
    val history: List<PaymentHistoryItemResponse>
)
