package android.app

import com.google.gson.annotations.SerializedName

/** The statement of an account as the staff search asks for it: its rows, the years it can be filtered by and the row count. */
data class StatementHistoryResponse(
    @SerializedName("history") val history: List<StatementHistoryItem>?,
    @SerializedName("filterYears") val filterYears: List<String>?,
    @SerializedName("total") val total: Int?
)
