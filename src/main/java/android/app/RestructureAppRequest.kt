/*
 * Gson request body naming a loan by its type and account number.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class RestructureAppRequest(
    @SerializedName(value = "loanType") val loanType: String,
    @SerializedName(value = "accNo") val accNo: String
)
