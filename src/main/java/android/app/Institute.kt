/*
 * Holds one institute's codes, names, flags and optional education lists, and offers it as a
 * selectable item shown by its Thai name.
 */
package android.app

data class Institute(
    val code: String,
    val title: String?,
    val titleCode: String?,
    val nameEn: String?,
    val nameTh: String?,
    val provinceCode: String?,
    val educationTypeCode: String?,
    val educationLevelCode: String?,
    val educationSubLevelCode: String?,
    val revokeFlag: Boolean,
    val evaluationFlag: Boolean,
    val secondEducation: List<SecondEducation>?,
    /** Vocational */
    val vocationalEducation: List<VocationalEducation>?,
    /** Higher */
    val higherEducation: List<SubjectSelection>?
) : SelectableItem {
    /**
     * Falls back to an empty string when nameTh is null, and title and nameEn play no part in the
     * shown name.
     */
    override fun displayName(): String = nameTh ?: ""
}
