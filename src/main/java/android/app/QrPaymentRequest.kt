/*
 * Gson-mapped QR payment request; all three fields are required, non-null values.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class QrPaymentRequest(
    @SerializedName("channel")
    val channel: String,

    @SerializedName("methodType")
    val methodType: String,

    @SerializedName("payAmount")
    val payAmount: Double
) {
    /**
     * The printed prefix is "GetQrPayment" rather than the class name.
     */
    override fun toString(): String =
        "GetQrPayment(channel=$channel, methodType=$methodType, payAmount=$payAmount)"
}
