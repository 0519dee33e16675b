/*
 * Selectable subject field holding its curriculum list, displayed by its name rather than its
 * code.
 */
package android.app

data class SubjectFieldHigherEdu(
        val subjectFieldHigherEduCode: String,
        val subjectFieldHigherEduName: String,
        val curriculumList: List<Curriculum>
) : SelectableItem {
    override fun displayName(): String {
        return this.subjectFieldHigherEduName
    }
}
