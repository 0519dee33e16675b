/*
 * Gson model of a student's education state. The status and the report flag are non-null, while
 * the current status and the objective code are nullable.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class StudentEducationResponse(
    @SerializedName("educationStatus")
    val educationStatus: EducationStatusResponse,
    @SerializedName("requireReportStatus")
    val requireReportStatus: Boolean,
    @SerializedName("currentStatus")
    val currentStatus: CurrentStatusResponse?,
    @SerializedName("reportStatusObjectiveCode")
    val reportStatusObjectiveCode: String?
)
