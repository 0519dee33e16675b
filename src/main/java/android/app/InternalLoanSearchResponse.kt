/*
 * Gson model that maps the JSON "dataList" array to a list of loan search results.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class InternalLoanSearchResponse (
    @SerializedName("dataList")
    val dataList: List<LoanSearchResponse>)
