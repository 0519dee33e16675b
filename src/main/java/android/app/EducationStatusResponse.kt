/*
 * Carries one education-status reply decoded by Gson from the JSON keys in its annotations;
 * academic info, effective date and graduate date may be absent, and the other fields are typed
 * non-null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class EducationStatusResponse(
    @SerializedName("educationStatusCode")
    val educationStatusCode: String,
    @SerializedName("academicInfo")
    val academicInfo: AcademicInfoResponse?,
    @SerializedName("effectiveDate")
    val effectiveDate: String?,
    @SerializedName("graduateDate")
    val graduateDate: String?,
    @SerializedName("lastReportStatusDate")
    val lastReportStatusDate: String,
    @SerializedName("lastReportStatusBy")
    val lastReportStatusBy : String
)
