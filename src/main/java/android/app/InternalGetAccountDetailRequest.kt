/*
 * Carries the five nullable account-lookup fields, each serialized by Gson under the same JSON key
 * as its property name.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class InternalGetAccountDetailRequest(@SerializedName(value="cif") val cif: String?, @SerializedName(value="loanType") val loanType: String?, @SerializedName(value="accNo") val accNo: String?, @SerializedName(value="loanAccOffStatus") val loanAccOffStatus: String?, @SerializedName(value="lgid") val lgid: String?)
