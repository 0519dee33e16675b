/*
 * Gson-mapped reply carrying a status ID, an optional status number and the current status.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class AddStudentEducationResponse(
    @SerializedName("reportStatusID") var reportStatusID: String,
    @SerializedName("reportStatusNo") var reportStatusNo: String?,
    @SerializedName("currentStatus") var currentStatus: String
)
