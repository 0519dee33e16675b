/*
 * Gson response model for an internal receipt; every field is nullable, so any key missing from
 * the JSON arrives as null.
 */
package android.app

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * sumMoney is read as BigDecimal, so the amount keeps its decimal digits exactly instead of going
 * through floating point; dates, month and year stay raw strings.
 */
data class InternalReceiptResponse(
    @SerializedName(value = "controlCode") val controlCode: String?,
    @SerializedName(value = "dateExpire") val dateExpire: String?,
    @SerializedName(value = "datePrint") val datePrint: String?,
    @SerializedName(value = "headerImportFileId") val headerImportFileId: String?,
    @SerializedName(value = "month") val month: String?,
    @SerializedName(value = "orgEmpName") val orgEmpName: String?,
    @SerializedName(value = "payinSlipId") val payinSlipId: String?,
    @SerializedName(value = "status") val status: String?,
    @SerializedName(value = "statusDesc") val statusDesc: String?,
    @SerializedName(value = "sumMoney") val sumMoney: BigDecimal?,
    @SerializedName(value = "taxNo") val taxNo: String?,
    @SerializedName(value = "year") val year: String?
)
