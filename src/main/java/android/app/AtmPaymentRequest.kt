/*
 * Carries a payment amount, which Gson serializes under the key payAmount.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class AtmPaymentRequest(
	@SerializedName("payAmount")
	val payAmount: Double
)
