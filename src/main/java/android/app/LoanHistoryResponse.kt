/*
 * Gson model for one loan history statement; every field is nullable, so keys absent from the JSON
 * leave null values.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class LoanHistoryResponse(

    @SerializedName("amount")
    val amount: Double?,

    @SerializedName("principal")
    val principal: Double?,

    @SerializedName("receipt")
    val receipt: String?,

    @SerializedName("refID")
    val refID: String?,

    @SerializedName("statementCaption")
    val statementCaption: String?,

    @SerializedName("statementDTM")
    val statementDTM: String?,

    @SerializedName("statementType")
    val statementType: String?
) {
    /**
     * Reports the name HistoryResponse rather than the class name, listing all seven fields in
     * declaration order.
     */
    override fun toString(): String =
        "HistoryResponse(amount=$amount, principal=$principal, receipt=$receipt, refID=$refID, " +
            "statementCaption=$statementCaption, statementDTM=$statementDTM, statementType=$statementType)"
}
