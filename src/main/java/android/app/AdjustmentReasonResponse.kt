/*
 * Gson-mapped adjustment reason record; JSON keys match property names, and only description may
 * be null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class AdjustmentReasonResponse(
        @SerializedName("reasonCode") val reasonCode: String,
        @SerializedName("reason") val reason: String,
        @SerializedName("description") val description: String?
)
