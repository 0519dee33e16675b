/*
 * Holds a Gson payment reply: the amount to pay and an ordered list of instruction lines.
 */
package android.app

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AtmPaymentResponse(
        @SerializedName("payAmount") val payAmount: Double,
        @SerializedName("paymentInstruction") val paymentInstruction: ArrayList<String>
)
