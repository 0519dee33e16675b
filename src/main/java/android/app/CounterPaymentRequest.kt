/*
 * Holds a payment channel, method type and amount, serialized by Gson under the matching JSON
 * keys.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CounterPaymentRequest(
    @SerializedName("channel")
    val channel: String,
    @SerializedName("methodType")
    val methodType: String,
    @SerializedName("payAmount")
    val payAmount: Double
)
