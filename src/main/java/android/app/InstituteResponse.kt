/*
 * Gson model of one education institute, keyed by code and carrying Thai and English names,
 * province and education codes, two flags, and optional lists of second, vocational and higher
 * education entries.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class InstituteResponse (
    @SerializedName("code") val code: String,
    @SerializedName("title") val title: String?,
    @SerializedName("titleCode") val titleCode: String?,
    @SerializedName("nameEn") val nameEn: String?,
    @SerializedName("nameTh") val nameTh: String?,
    @SerializedName("provinceCode") val provinceCode: String?,
    @SerializedName("educationTypeCode") val educationTypeCode: String?,
    @SerializedName("educationLevelCode") val educationLevelCode: String?,
    @SerializedName("educationSubLevelCode") val educationSubLevelCode: String?,

    @SerializedName("revokeFlag") val revokeFlag: Boolean,
    @SerializedName("evaluationFlag") val evaluationFlag: Boolean,
    @SerializedName("secondEducation") val secondEducation: List<SecondEducationResponse>?,
    @SerializedName("vocationalEducation") val vocationalEducation: List<VocationalEducation>?,
    @SerializedName("higherEducation") val higherEducation: List<HigherEducationResponse>?
)
