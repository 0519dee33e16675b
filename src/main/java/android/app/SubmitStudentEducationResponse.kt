/*
 * Gson model of an education submission reply; reportStatusNo is the only nullable field, so
 * readers must handle it being absent.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class SubmitStudentEducationResponse(
        @SerializedName("reportStatusID") val reportStatusID: String,
        @SerializedName("reportStatusNo") val reportStatusNo: String?,
        @SerializedName("currentStatus") val currentStatus: String,
        @SerializedName("processDate") val processDate: String
)
