/*
 * Gson-mapped statement response holding year filter options, a total count and a history list
 * that may be null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class InternalGetStatementResponse(
    @SerializedName("filterYear")
    var filterYear: List<String>,
    @SerializedName("total")
    var total: Int,
    @SerializedName("history")
    var history: List<StatementHistory>?
)
