package android.app

data class VocationalEducation(
    val subjectTypeCode: String,
    val subjectTypeName: String,
    val subjectFieldVocationList: List<SubjectFieldVocation>
) : SelectableItem {
    /**
     * Selection lists show the subject type name, not its code.
     */
    override fun displayName(): String = subjectTypeName
}

/** The name the academy screen gives the vocational subject type. */
typealias VocationalEducation2 = VocationalEducation
