/*
 * Gson-mapped subject field with its code, name and list of curricula, each bound to its
 * @SerializedName key and declared non-null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class SubjectFieldHigherEduResponse(
    @SerializedName("subjectFieldHigherEduCode")
    val subjectFieldHigherEduCode: String,
    @SerializedName("subjectFieldHigherEduName")
    val subjectFieldHigherEduName: String,
    @SerializedName("curriculumList")
    val curriculumList: List<CurriculumResponse>,
)
