/*
 * Carries a curriculum record that Gson parses, and exposes its name through DisplayNameProvider
 * so any code that takes that interface can list curricula by name.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Only productTypeCode, regularYears and the three flags are nullable. The codes, the name and
 * regularYear are declared non-null.
 */
data class CurriculumResponse(
  @SerializedName("productTypeCode") val productTypeCode: String?,
  @SerializedName("curriculumCode") val curriculumCode: String,
  @SerializedName("curriculumName") val curriculumName: String,
  @SerializedName("subjectGroupCode") val subjectGroupCode: String,
  @SerializedName("regularYear") val regularYear: Int,
  @SerializedName("regularYears") val regularYears: List<Int>?,
  @SerializedName("standardFlag") val standardFlag: Boolean?,
  @SerializedName("consistencyFlag") val consistencyFlag: Boolean?,
  @SerializedName("specialFlag") val specialFlag: Boolean?
) : DisplayNameProvider {
  /** The subject-job pickers show the curriculum's name. */
  override fun displayName(): String = curriculumName
}
