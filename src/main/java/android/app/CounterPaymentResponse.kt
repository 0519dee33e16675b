/*
 * Gson model of a counter payment reply: the amount, the pay-in slip and the instruction lines;
 * the JSON key payinSlip maps to payInSlip.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CounterPaymentResponse(
        @SerializedName("payAmount") val payAmount: Double,
        @SerializedName("payinSlip") val payInSlip: PayInSlipResponse,
        @SerializedName("paymentInstruction") val paymentInstruction: ArrayList<String>)
