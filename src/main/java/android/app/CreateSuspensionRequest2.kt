/*
 * Request body for creating a suspension, written by Gson under the names in each SerializedName
 * annotation. Only requestReason and requestStatus must be passed in; the other strings default to
 * empty strings and additionalInfo defaults to null.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * All properties are private, so other code cannot read them by name, while Gson reads them by
 * reflection.
 */
@Suppress("LongParameterList")
data class CreateSuspensionRequest2(
    @SerializedName("requestNo")
    private val requestNo: String? = "",
    @SerializedName("requestReason")
    private val requestReason: String,
    @SerializedName("requestStatus")
    private val requestStatus: String,
    @SerializedName("docSubmitDue")
    private val docSubmitDue: String? = "",
    @SerializedName("requestDate")
    private val requestDate: String? = "",
    @SerializedName("reason")
    private val reason: String? = "",
    @SerializedName("subReason")
    private val subReason: String? = "",
    @SerializedName("disabilityCardExpire")
    private val disabilityCardExpire: String? = "",
    @SerializedName("additionalInfo")
    private val additionalInfo: AdditionInfoRequest? = null
)
