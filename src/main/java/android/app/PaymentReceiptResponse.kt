/*
 * Wraps one receipt, which Gson reads from the "receipt" JSON key.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class PaymentReceiptResponse(
    @SerializedName("receipt") var receipt: ReceiptData
)
