/*
 * Holds bankruptcy details that Gson parses from JSON; each field is keyed by its SerializedName
 * and is null when absent.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class BankruptcyInfoResponse(
    @SerializedName("announcement") val announcement: String?,
    @SerializedName("court") val court: String?,
    @SerializedName("caseNumber") val caseNumber: String?,
    @SerializedName("caseDate") val caseDate: String?,
)
