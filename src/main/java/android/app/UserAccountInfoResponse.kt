/*
 * A Gson model of a loan account's summary. Each property is bound to its JSON key by
 * @SerializedName, so a property can be renamed freely, but its annotation string must still match
 * the JSON key exactly. Money amounts are Double and dates are kept as String, unparsed.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * The class has no no-argument constructor, so Gson fills its fields by reflection and skips the
 * Kotlin null checks. A key missing from the JSON therefore leaves a non-null String such as accNo
 * or graceFlag set to null, and totalAmt set to 0.0. Code that reads these fields may need to
 * guard against that even though their types say non-null. Nullable amounts such as courtFee or
 * lawyerFee need a fallback, for example 0.0, before they are used in arithmetic.
 */
data class UserAccountInfoResponse(
    @SerializedName("accName")
    var accName: String,
    @SerializedName("accNo")
    var accNo: String,
    @SerializedName("accumBillPrinciple")
    var accumBillPrinciple: Double?,
    @SerializedName("afterFirstPaymentTranAmount")
    var afterFirstPaymentTranAmount: Double?,
    @SerializedName("balanceAmt")
    var balanceAmt: Double?,
    @SerializedName("beforFirstPaymentTranAmount")
    var beforFirstPaymentTranAmount: Double?,
    @SerializedName("firstPaymentDate")
    var firstPaymentDate: String?,
    @SerializedName("graceFlag")
    var graceFlag: String,
    @SerializedName("humanCapitalFlag")
    var humanCapitalFlag: String,
    @SerializedName("grpFlag")
    var grpFlag: String?,
    @SerializedName("grpFlagUpdDate")
    var grpFlagUpdDate: String?,
    @SerializedName("intPayOff")
    var intPayOff: Double?,
    @SerializedName("lastCalIntDate")
    var lastCalIntDate: String?,
    @SerializedName("lastDueDate")
    var lastDueDate: String?,
    @SerializedName("lastPaymentAmount")
    var lastPaymentAmount: Double?,
    @SerializedName("lastPaymentDate")
    var lastPaymentDate: String?,
    @SerializedName("lateChargeAmt")
    var lateChargeAmt: Double?,
    @SerializedName("loanAccStatusName")
    var loanAccStatusName: String,
    @SerializedName("loanTypeName")
    var loanTypeName: String,
    @SerializedName("maxTrandate")
    var maxTrandate: String?,
    @SerializedName("nextBillDate")
    var nextBillDate: String?,
    @SerializedName("stuName")
    var stuName: String?,
    @SerializedName("sumInterestRemain")
    var sumInterestRemain: Double?,
    @SerializedName("sumPrincipleRemain")
    var sumPrincipleRemain: Double?,
    @SerializedName("sumTranAmount")
    var sumTranAmount: Double?,
    @SerializedName("summaryDate")
    var summaryDate: String?,
    @SerializedName("totalAmt")
    var totalAmt: Double,
    @SerializedName("grandAmtPayoff")
    var grandAmtPayoff: Double?,
    @SerializedName("courtFee")
    var courtFee: Double?,
    @SerializedName("lawyerFee")
    var lawyerFee: Double?,
    @SerializedName("legalStatusCode")
    var legalStatusCode: String?,
    @SerializedName("legalStatusName")
    var legalStatusName: String?,
    @SerializedName("grpFlagDesc")
    var grpFlagDesc: String?,
    @SerializedName("fineBeforeAdjustment")
    var fineBeforeAdjustment: Double?,
    @SerializedName("litigationExpense")
    var litigationExpense: Double?
)
