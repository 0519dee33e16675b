/*
 * Holds one loan account record from a loan search reply as Gson reads it from JSON. Each
 * property's @SerializedName key equals its own name, and each property defaults to null. A key
 * missing from the JSON therefore leaves its field null, so callers must check every value before
 * use.
 */
package android.app

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * Types follow the JSON values: balanceAmount is a BigDecimal, promotionFlag a Boolean and
 * noOfOverdueInstallments an Int. preBalance, exactPreBalance, totalAmount and every date field
 * stay strings that callers parse themselves. A property can be renamed in Kotlin, but its
 * SerializedName string must keep matching the JSON key exactly, lastChangeAccStutusDate included.
 */
data class LoanSearchResponse(
    @SerializedName("accountDate") val accountDate: String? = null,
    @SerializedName("addressTypeCode") val addressTypeCode: String? = null,
    @SerializedName("contractNo") val contractNo: String? = null,
    @SerializedName("graceFlagName") val graceFlagName: String? = null,
    @SerializedName("lgid") val lgid: String? = null,
    @SerializedName("loanAccOffStatus") val loanAccOffStatus: String? = null,
    @SerializedName("phoneNo") val phoneNo: String? = null,
    @SerializedName("promotionFlag") val promotionFlag: Boolean? = null,
    @SerializedName("seqNo") val seqNo: String? = null,
    @SerializedName("tranDateUs") val tranDateUs: String? = null,
    @SerializedName("cif") val cif: String? = null,
    @SerializedName("cid") val cid: String? = null,
    @SerializedName("personName") val personName: String? = null,
    @SerializedName("accNo") val accNo: String? = null,
    @SerializedName("loanAccStatus") val loanAccStatus: String? = null,
    @SerializedName("loanType") val loanType: String? = null,
    @SerializedName("loanTypeName") val loanTypeName: String? = null,
    @SerializedName("balanceAmount") val balanceAmount: BigDecimal? = null,
    @SerializedName("preBalance") val preBalance: String? = null,
    @SerializedName("exactPreBalance") val exactPreBalance: String? = null,
    @SerializedName("groupFlagName") val groupFlagName: String? = null,
    @SerializedName("noOfOverdueInstallments") val noOfOverdueInstallments: Int? = null,
    @SerializedName("entity") val entity: String? = null,
    @SerializedName("lastChangeAccStutusDate") val lastChangeAccStutusDate: String? = null,
    @SerializedName("stuName") val stuName: String? = null,
    @SerializedName("requestTypeName") val requestTypeName: String? = null,
    @SerializedName("personStatusName") val personStatusName: String? = null,
    @SerializedName("changePersonalEftDate") val changePersonalEftDate: String? = null,
    @SerializedName("humanCapital") val humanCapital: String? = null,
    @SerializedName("totalAmount") val totalAmount: String? = null,
    @SerializedName("lastPaymentDate") val lastPaymentDate: String? = null
)
