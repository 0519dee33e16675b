/*
 * Loan search request body for Gson, each private field written under its given name, with nulls
 * omitted by default.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class InternalLoanSearchRequest(
    @SerializedName("cid")
    private val cid: String?,
    @SerializedName("accNo")
    private val accNo: String?,
    @SerializedName("pageSize")
    private val pageSize: Int?,
    @SerializedName("pageNo")
    private val pageNo: Int?
)
