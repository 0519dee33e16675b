/*
 * Receipt record where control code, import-file id and tax number are required and every other
 * field, including the BigDecimal sum, may be null.
 */
package android.app

import java.math.BigDecimal

data class InternalReceipt(
    val controlCode: String,
    val dateExpire: String?,
    val datePrint: String?,
    val headerImportFileId: String,
    val month: String?,
    val orgEmpName: String?,
    val payinSlipId: String?,
    val status: String?,
    val statusDesc: String?,
    val sumMoney: BigDecimal?,
    val taxNo: String,
    val year: String?
)
