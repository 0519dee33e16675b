/*
 * A Gson-deserialised QR payment holding the amount and QR data, with hand-written value equality,
 * hashing and string form.
 */
package android.app

import com.google.gson.annotations.SerializedName

class QrPaymentResponse(
    @SerializedName("payAmount")
    val payAmount: Double,

    @SerializedName("payQR")
    val payQR: PayQRData
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrPaymentResponse) return false
        // compareTo makes NaN equal NaN and keeps 0.0 apart from -0.0, which matches
        // Double.hashCode.
        if (payAmount.compareTo(other.payAmount) != 0) return false
        if (payQR != other.payQR) return false
        return true
    }

    override fun hashCode(): Int {
        var result = payAmount.hashCode()
        result = 31 * result + payQR.hashCode()
        return result
    }

    override fun toString(): String {
        return "QrPaymentResponse(payAmount=$payAmount, payQR=$payQR)"
    }
}
