/*
 * Gson-mapped reply to a payment cancellation. It holds a required amount plus optional payment
 * info and instruction lines.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CancelPaymentResponse(
    @SerializedName("paymentAmount")
    var paymentAmount: Double,
    @SerializedName("paymentInfo")
    var paymentInfo: PaymentInfoResponse2?,
    @SerializedName("paymentInstructions")
    var paymentInstructions: List<String>?
)
