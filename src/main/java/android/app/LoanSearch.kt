/*
 * Holds one loan search result row with person, account, balance and status fields, every one of
 * them nullable.
 */
package android.app

import java.math.BigDecimal

/**
 * balanceAmount is a BigDecimal, while totalAmount, preBalance and exactPreBalance are strings.
 * Only totalAmount and lastPaymentDate default to null, so every other argument must be supplied.
 */
data class LoanSearch(
    val accountDate: String?,
    val addressTypeCode: String?,
    val contractNo: String?,
    val graceFlagName: String?,
    val lgid: String?,
    val loanAccOffStatus: String?,
    val phoneNo: String?,
    val promotionFlag: Boolean?,
    val seqNo: String?,
    val tranDateUs: String?,
    val cif: String?,
    val cid: String?,
    val personName: String?,
    val accNo: String?,
    val loanAccStatus: String?,
    val loanType: String?,
    val loanTypeName: String?,
    val balanceAmount: BigDecimal?,
    val preBalance: String?,
    val exactPreBalance: String?,
    val groupFlagName: String?,
    val noOfOverdueInstallments: Int?,
    val entity: String?,
    val lastChangeAccStutusDate: String?,
    val stuName: String?,
    val requestTypeName: String?,
    val personStatusName: String?,
    val changePersonalEftDate: String?,
    val humanCapital: String?,
    val totalAmount: String? = null,
    val lastPaymentDate: String? = null
)
