package android.app

import com.google.gson.annotations.SerializedName

/**
 * Higher education faculty response.
 */
data class HigherEducationResponse(
    @SerializedName("facultyCode") val facultyCode: String,
    @SerializedName("facultyName") val facultyName: String,
    @SerializedName("subjectFieldHigherEduList") val subjectFieldHigherEduList: List<SubjectFieldHigherEduResponse>
) : DisplayNameProvider {
    /** The faculty pickers show the faculty's name. */
    override fun displayName(): String = facultyName
}
