/*
 * Gson fills this contract record from JSON, mapping the contractID key onto contractId; all four
 * fields are strings.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class LoanContractResponse(
    @SerializedName("contractID")
    val contractId: String,
    @SerializedName("contractStatusCode")
    val contractStatusCode: String,
    @SerializedName("processDate")
    val processDate: String,
    @SerializedName("requiredSignWithin")
    val requiredSignWithin: String
)
