/*
 * Gson-mapped result with the contract ID, status code and a cancel date that may be absent.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CancelContractResponse(
    @SerializedName(value = "cancelDate") val cancelDate: String?,
    @SerializedName(value = "contractID") val contractID: String,
    @SerializedName(value = "contractStatusCode") val contractStatusCode: String
)
