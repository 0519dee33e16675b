/*
 * Gson-serialized payload with four nullable bankruptcy case fields, each under a JSON key equal
 * to its property name.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class BankruptcyInfoRequest(
    @SerializedName("announcement")
    val announcement: String?,
    @SerializedName("court")
    val court: String?,
    @SerializedName("caseNumber")
    val caseNumber: String?,
    @SerializedName("caseDate")
    val caseDate: String?,
)
