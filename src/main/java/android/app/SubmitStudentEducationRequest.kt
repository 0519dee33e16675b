/*
 * Gson body pairing academic info with a report status objective code under same-named JSON keys.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class SubmitStudentEducationRequest(
    @SerializedName("academicInfo") val academicInfo: AcademicInfoRequest,
    @SerializedName("reportStatusObjectiveCode") val reportStatusObjectiveCode: String
)
