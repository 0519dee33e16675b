package android.app

import com.google.gson.annotations.SerializedName

/**
 * Loan list response
 *
 */
data class ListLoanAppResponse(
    @SerializedName("content") var content: List<ContentResponse2>?,
    @SerializedName("empty") var empty: Boolean,
    @SerializedName("numberOfElements") var numberOfElements: Int,
    @SerializedName("totalSize") var totalSize: Int,
    @SerializedName("totalPages") var totalPages: Int
)
