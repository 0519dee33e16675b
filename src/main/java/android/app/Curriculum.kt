/*
 * Describes a curriculum with its codes, regular study years and flags; only subjectFieldHigherEdu
 * can change after construction. As a DisplayNameProvider, it is shown by its curriculumName.
 */
package android.app

data class Curriculum(
    val productTypeCode: String?,
    val curriculumCode: String,
    val curriculumName: String,
    val subjectGroupCode: String,
    val regularYear: Int,
    val regularYears: List<Int>?,
    val standardFlag: Boolean?,
    val consistencyFlag: Boolean?,
    val specialFlag: Boolean,
    var subjectFieldHigherEdu: SubjectFieldHigherEdu? = null,
) : DisplayNameProvider {

    override fun displayName(): String = curriculumName
}
