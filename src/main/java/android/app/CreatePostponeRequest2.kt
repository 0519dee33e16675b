/*
 * Request body for creating a postpone request, serialized by Gson under the listed JSON keys.
 * Only requestReason and requestStatus must be given; the other fields default to null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CreatePostponeRequest2(
    @SerializedName("requestNo")
    val requestNo: String? = null,
    @SerializedName("requestReason")
    val requestReason: String,
    @SerializedName("requestStatus")
    val requestStatus: String,
    @SerializedName("docSubmitDue")
    val docSubmitDue: String? = null,
    @SerializedName("requestDate")
    val requestDate: String? = null,
    @SerializedName("additionalInfo")
    val additionalInfo: AdditionalInfoRequest2? = null
)
