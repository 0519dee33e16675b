/*
 * Gson body for listing loan applications by cid, with optional status codes and paging, where
 * each field is private.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class ListLoanAppRequest(
    @SerializedName("appStatusCodes") private val appStatusCodes: List<String>?,
    @SerializedName("cid") private val cid: String,
    @SerializedName("pageable") private val pageable: PageableRequest
)
