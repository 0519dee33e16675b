package android.app

import com.google.gson.annotations.SerializedName

/** One row of an account's statement (a payment or a charge), with its receipt's id when it has one. */
data class StatementHistoryItem(
    @SerializedName("statementDtm") val statementDtm: String?,
    @SerializedName("refId") val refId: String?,
    @SerializedName("statementType") val statementType: String?,
    @SerializedName("amount") val amount: Number?,
    @SerializedName("principal") val principal: Number?,
    @SerializedName("statementCaption") val statementCaption: String?,
    @SerializedName("academicYear") val academicYear: String?,
    @SerializedName("semester") val semester: Int?,
    @SerializedName("receipt") val receipt: String? = null
)
