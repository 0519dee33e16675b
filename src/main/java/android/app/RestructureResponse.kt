/*
 * Gson model of a restructure reply: the application id and number, plus two flags sent as
 * strings.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class RestructureResponse(
    @SerializedName("applicationId")
    val applicationId: Int,
    @SerializedName("applicationNo")
    val applicationNo: String,
    @SerializedName("autoFlag")
    val autoFlag: String,
    @SerializedName("completeGuarantorFlag")
    val completeGuarantorFlag: String
)
