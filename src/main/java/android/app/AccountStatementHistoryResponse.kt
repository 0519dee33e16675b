package android.app

import com.google.gson.annotations.SerializedName

/** The server's answer for an account's statement: the years to filter by, one page of rows and the count of all rows. */
data class AccountStatementHistoryResponse(
    @SerializedName("filterYear") val filterYear: List<String>?,
    @SerializedName("history") val history: List<History>?,
    @SerializedName("total") val total: Int?
)
