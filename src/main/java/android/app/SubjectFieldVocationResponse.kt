/*
 * Gson-mapped response holding a subject field vocation code and name plus its SubjectJob list.
 * The JSON keys match the property names.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class SubjectFieldVocationResponse(
    @SerializedName("subjectFieldVocationCode")
    val subjectFieldVocationCode: String,
    @SerializedName("subjectFieldVocationName")
    val subjectFieldVocationName: String,
    @SerializedName("subjectJobList")
    val subjectJobList: List<SubjectJob>
)
