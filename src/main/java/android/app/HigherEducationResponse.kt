package android.app

import com.google.gson.annotations.SerializedName

/**
 * Higher education faculty response.
 */
data class HigherEducationResponse(
    @SerializedName("facultyCode") val facultyCode: String,
    @SerializedName("facultyName") val facultyName: String,
    @SerializedName("subjectFieldHigherEduList") val subjectFieldHigherEduList: List<SubjectFieldHigherEduResponse>
)
